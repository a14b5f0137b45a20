/*
 * Delivers a list of the user's leagues, or a connection error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.LeagueModel;

public interface UserTeamListView {
    void onUserTeamList(List<LeagueModel> list);
    void onConnectionError();
}
