/*
 * Joins a league through EnterLeagueCase and reports the resulting fantasy team to an
 * EnterLeagueView. Each call creates a subscriber holding the LeagueModel it started from. Every
 * view callback receives that model back, so the view can tell which league a response belongs to.
 * destroy unsubscribes and clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyTeam;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.EnterLeagueCase;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.EnterLeagueView;

public class EnterLeaguePresenter {

    private EnterLeagueView view;

    private final FantasyTeamModelDataMapper dataMapper;
    private final EnterLeagueCase enterLeagueCase;

    public EnterLeaguePresenter(EnterLeagueCase enterLeagueCase, FantasyTeamModelDataMapper dataMapper) {
        this.enterLeagueCase = enterLeagueCase;
        this.dataMapper = dataMapper;
    }

    public void setView(EnterLeagueView view) {
        this.view = view;
    }

    public void destroy() {
        enterLeagueCase.unsubscribe();
        view = null;
    }

    /**
     * Uses the model's id as the request parameter and keeps the whole model for the callbacks.
     */
    public void enter(LeagueModel item) {
        enterLeagueCase.setParams(item.id);
        enterLeagueCase.execute(new EnterSubscriber(item));
    }

    /**
     * Joins by id alone; the subscriber holds null, so every view callback for this request
     * receives a null LeagueModel.
     */
    public void enter(int id) {
        enterLeagueCase.setParams(id);
        enterLeagueCase.execute(new EnterSubscriber(null));
    }

    private class EnterSubscriber extends DefaultSubscriber<ApiResponse<FantasyTeam>> {

        private final LeagueModel model;

        EnterSubscriber(LeagueModel item) {
            model = item;
        }

        @Override
        public void onError(Throwable e) {
            Timber.tag("AppLog").e(Log.getStackTraceString(e));
            view.onEnterLeagueConnectionError(model);
        }

        @Override
        public void onNext(ApiResponse<FantasyTeam> response) {
            if (response.getErrors() != null) {
                // The whole first ErrorApiResponse is passed, not just its message, so the view
                // can also read its status.
                view.onServerError(response.getErrors().get(0), model);
            } else {
                view.onEnterLeague(dataMapper.transform(response.getResult()), model);
            }
        }

    }
}
