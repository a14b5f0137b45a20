/*
 * BaseCallback subtype with optional onEditClick and onAbondoneClick hooks; each receives the
 * BaseHolder that was clicked and is empty by default.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.BaseHolder;

public abstract class UserTeamEditCallback extends BaseCallback {

    public void onEditClick(BaseHolder holder) {

    }

    public void onAbondoneClick(BaseHolder holder) {

    }
}
