/*
 * Listener for row and link clicks on a LeagueNewsHolder; both methods do nothing unless a
 * subclass overrides them.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.LeagueNewsHolder;

public abstract class LeagueNewsCallback {

    public void onClick(LeagueNewsHolder holder) {

    }

    public void onLinkClick(LeagueNewsHolder holder) {

    }
}
