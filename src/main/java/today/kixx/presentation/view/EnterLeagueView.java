/*
 * Results of entering a league; every callback carries the LeagueModel involved, so the
 * implementer can tell which league a success, server error or connection error belongs to.
 */
package today.kixx.presentation.view;

import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.LeagueModel;

public interface EnterLeagueView {
    void onEnterLeague(FantasyTeamModel value, LeagueModel leagueModel);

    void onServerError(ErrorApiResponse error, LeagueModel leagueModel);

    void onEnterLeagueConnectionError(LeagueModel leagueModel);
}
