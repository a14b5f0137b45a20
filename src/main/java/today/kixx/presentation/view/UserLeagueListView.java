/*
 * Delivers a user's leagues together with the tournament id and an access level, or a connection
 * error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.LeagueModel;

public interface UserLeagueListView {
    void onUserLeagueList(List<LeagueModel> list, int tournamentId, int accessLevel);

    void onUserLeagueListConnectionError();

}
