/*
 * Requests one league by id and shows it through a LeagueView. getLeague sets the id and executes
 * the use case with a new subscriber. On success the subscriber converts the result with
 * ModelUtils.transform, and it reports network failures as connection errors. destroy unsubscribes
 * and detaches the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.League;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.LeagueCase;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.LeagueView;

/**
 * Loads a single league through the {@link LeagueCase} use case and passes it to the view.
 */
public class LeaguePresenter {

    private LeagueView view;
    private final LeagueCase leagueCase;

    public LeaguePresenter(LeagueCase leagueCase) {
        this.leagueCase = leagueCase;
    }

    public void setView(LeagueView view) {
        this.view = view;
    }

    public void getLeague(int leagueId) {
        leagueCase.setParams(leagueId);
        leagueCase.execute(new LeagueSubscriber());
    }

    public void destroy() {
        leagueCase.unsubscribe();
        this.view = null;
    }

    /** Observer that handles the result of the {@link LeagueCase#execute(DefaultSubscriber)} use case.*/
    private final class LeagueSubscriber extends DefaultSubscriber<ApiResponse<League>> {

        @Override
        public void onError(Throwable e) {
            // Only unknown-host and socket-timeout failures reach the view; every other error is
            // logged and the view gets no callback.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                view.onLeagueConnectionError();
            }

            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<League> leagueApiResponse) {
            // The static ModelUtils.transform is used instead of an injected mapper, which is why
            // the constructor takes only the use case.
            view.onLeague(ModelUtils.transform(leagueApiResponse.getResult()));
        }
    }
}
