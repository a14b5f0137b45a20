/*
 * Listener for LeagueHolder clicks on the row and on the card; both defaults are empty, so
 * overriding is optional.
 */
package today.kixx.presentation.view.adapters.callback;

import today.kixx.presentation.view.holders.LeagueHolder;

public abstract class LeagueCallback {

    public void onClick(LeagueHolder holder) {
    }

    public void onCardClick(LeagueHolder holder) {
    }
}
