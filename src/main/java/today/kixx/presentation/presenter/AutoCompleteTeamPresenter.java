/*
 * Requests an automatically filled team for a league and formation through AutoCompleteTeamCase,
 * and passes the mapped players to an AutoCompleteTeamView. autoCompleteTeam sets the league id
 * and arrangement on the case before executing it. Transport failures go to onSyncConnectionError,
 * and server errors are split between user-facing and server-side reports. A response is mapped
 * through FantasyTeamModelDataMapper only when it has no error list.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.domain.AutoCompleteTeam;
import today.kixx.domain.interactor.AutoCompleteTeamCase;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper;
import today.kixx.presentation.mapper.MessageModelDataMapper;
import today.kixx.presentation.view.AutoCompleteTeamView;

public class AutoCompleteTeamPresenter {

    private AutoCompleteTeamView view;

    private final MessageModelDataMapper dataMapper;
    private final FantasyTeamModelDataMapper dataResultMapper;
    private final AutoCompleteTeamCase autoCompleteTeamCase;

    public AutoCompleteTeamPresenter(AutoCompleteTeamCase autoCompleteTeamCase, MessageModelDataMapper dataMapper, FantasyTeamModelDataMapper dataResultMapper) {
        this.autoCompleteTeamCase = autoCompleteTeamCase;
        this.dataMapper = dataMapper;
        this.dataResultMapper = dataResultMapper;
    }

    /**
     * destroy only unsubscribes; the view reference stays as last set.
     */
    public void destroy() {
        autoCompleteTeamCase.unsubscribe();
    }

    public void setView(AutoCompleteTeamView view) {
        this.view = view;
    }

    public void autoCompleteTeam(int league_id, String arrangement) {
        autoCompleteTeamCase.setParams(league_id, arrangement);
        autoCompleteTeamCase.execute(new AutoCompleteSubscriber());
    }

    private class AutoCompleteSubscriber extends DefaultSubscriber<ApiResponse<AutoCompleteTeam>> {

        @Override
        public void onError(Throwable e) {
            view.onSyncConnectionError();
        }

        @Override
        public void onNext(ApiResponse<AutoCompleteTeam> teamApiResponse) {

            // Every branch inside this block returns, so onPlayers is reached only when the error
            // list is null.
            if (teamApiResponse.getErrors() != null) {
                // A 460 error is shown to the user; otherwise the first error is reported as a server error
                for (ErrorApiResponse error : teamApiResponse.getErrors()) {
                    if (error.status == 460) {
                        view.onError(error.message);
                        return;
                    }
                }
                // Reached when no error has status 460. For errors with statuses [500, 460], the
                // loop sends the 460 message to onError. For [500, 404], this line sends the 500
                // message to onServerError.
                view.onServerError(teamApiResponse.getErrors().get(0).message);
                return;
            }
            view.onPlayers(dataResultMapper.transform(teamApiResponse.getResult()));
        }
    }

}
