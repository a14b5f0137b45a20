/*
 * Listener for row and link clicks on a PlayerNewsHolder, with empty defaults that subclasses may
 * override.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.PlayerNewsHolder;

public abstract class PlayerNewsCallback {

    public void onClick(PlayerNewsHolder holder) {

    }

    public void onLinkClick(PlayerNewsHolder holder) {

    }
}
