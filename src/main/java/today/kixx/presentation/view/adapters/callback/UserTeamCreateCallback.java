/*
 * BaseCallback subtype with one optional create-click hook that receives any BaseHolder.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.BaseHolder;

public abstract class UserTeamCreateCallback extends BaseCallback {

    public void onCreateClick(BaseHolder holder) {

    }
}
