/*
 * Listener for PlayerHolder actions; undo and add also receive an int position with the holder,
 * and all three methods default to doing nothing.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.PlayerHolder;

public abstract class PlayerCallback {

    public void onUndoClick(PlayerHolder holder, int position) {
    }

    public void onCardClick(PlayerHolder holder) {
    }

    public void onAddClick(PlayerHolder holder, int position) {
    }
}
