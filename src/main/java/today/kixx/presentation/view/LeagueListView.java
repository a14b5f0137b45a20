/*
 * Delivers a list of leagues with an integer access level, or a connection error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.LeagueModel;

public interface LeagueListView {
    void onLeagueList(List<LeagueModel> leagueModelList, int accessLevel);

    void onConnectionError();
}
