/*
 * Optional click hook for UserLeagueViewHolder rows; it is empty by default.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.UserLeagueViewHolder;

public abstract class MyTeamCallback {

    public void onClick(UserLeagueViewHolder holder) {
    }
}
