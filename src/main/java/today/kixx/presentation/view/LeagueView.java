/*
 * Delivers a single LeagueModel, or signals a connection error.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.LeagueModel;

public interface LeagueView {
    void onLeague(LeagueModel leagueModel);

    void onLeagueConnectionError();
}
