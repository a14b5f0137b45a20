/*
 * Listener for UserHolder clicks on the row and on the card; both default to doing nothing.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.UserHolder;

public abstract class UserCallback {

    public void onClick(UserHolder holder) {
    }

    public void onCardClick(UserHolder userHolder) {
    }
}
