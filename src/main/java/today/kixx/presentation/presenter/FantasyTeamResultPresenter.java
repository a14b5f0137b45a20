/*
 * Fetches one fantasy team's result for a league and hands the mapped result to a
 * FantasyTeamResultView. getFantasyTeamResult passes both ids to the use case and runs it with a
 * new subscriber, whose onNext maps the ApiResponse and delivers its result. destroy unsubscribes
 * the use case and clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyTeamResult;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.FantasyTeamResultCase;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.view.FantasyTeamResultView;

public class FantasyTeamResultPresenter {

    private final FantasyTeamResultCase fantasyTeamResultCase;
    private final ResultModelDataMapper mapper;
    private FantasyTeamResultView view;

    public FantasyTeamResultPresenter(FantasyTeamResultCase fantasyTeamResultCase,
                                      ResultModelDataMapper mapper) {

        this.fantasyTeamResultCase = fantasyTeamResultCase;
        this.mapper = mapper;
    }

    public void setView(FantasyTeamResultView userResultView) {
        view = userResultView;
    }

    public void getFantasyTeamResult(int leagueId, int fantasyTeamId) {

        fantasyTeamResultCase.setParams(leagueId, fantasyTeamId);
        fantasyTeamResultCase.execute(new UsersResultSubscriber());
    }

    public void destroy() {
        fantasyTeamResultCase.unsubscribe();
        view = null;
    }

    private final class UsersResultSubscriber extends DefaultSubscriber<ApiResponse<FantasyTeamResult>> {

        @Override
        public void onError(Throwable e) {
            // Failures are only logged under the "Error" tag; the view gets no callback when the
            // request fails.
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<FantasyTeamResult> apiResponse) {
            view.onFantasyTeamResultList(mapper.transform(apiResponse).getResult());
        }

    }
}
