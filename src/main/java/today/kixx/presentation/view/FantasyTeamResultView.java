/*
 * One callback that delivers a FantasyTeamResultModel; it has no error path.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.FantasyTeamResultModel;

public interface FantasyTeamResultView {
    void onFantasyTeamResultList(FantasyTeamResultModel fantasyTeamResultModel);
}
