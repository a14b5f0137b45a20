/*
 * Listener for UserResultHolder clicks on the row and on the card; both methods do nothing unless
 * a subclass overrides them.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.UserResultHolder;

public abstract class UserResultCallback {

    public void onClick(UserResultHolder holder) {
    }

    public void onCardClick(UserResultHolder userHolder) {
    }
}
