/*
 * One callback that delivers a list of team models; it has no error path.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.TeamModel;

public interface GetTeamListView {
    void onTeamList(List<TeamModel> list);
}
