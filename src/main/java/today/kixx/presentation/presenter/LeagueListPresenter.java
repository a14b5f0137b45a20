/*
 * Loads pages of leagues with paging metadata and passes them to a LeagueListView. getLeagueList
 * sets page size, page number and filter options on the use case and executes it with a new
 * subscriber. On success the view receives the mapped leagues and the total count from the
 * response state. On network failures it receives a connection-error callback. destroy cancels the
 * request and detaches the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.domain.Informer;
import today.kixx.domain.League;
import today.kixx.domain.Meta;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.LeagueListCase;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.view.LeagueListView;

public class LeagueListPresenter {

    private LeagueListView view;

    private LeagueListCase leagueListCase;
    private LeagueModelDataMapper mapper;

    public LeagueListPresenter(LeagueListCase leagueListCase, LeagueModelDataMapper mapper) {
        this.leagueListCase = leagueListCase;
        this.mapper = mapper;
    }

    public void setView(LeagueListView view) {
        this.view = view;
    }

    public void destroy() {
        leagueListCase.unsubscribe();
        this.view = null;
    }

    /**
     * Get a page of the league list
     */
    public void getLeagueList(int pageSize, int pageNum, HashMap<String, String> options) {
        leagueListCase.setParams(pageSize, pageNum, options);
        leagueListCase.execute(new LeagueListSubscriber());
    }

    private class LeagueListSubscriber extends DefaultSubscriber<ApiMetaResponse<List<League>,
            Meta, List<Informer>>> {

        @Override
        public void onError(Throwable e) {
            // Only unknown-host and socket-timeout failures count as connection errors for the
            // view; every error, these included, is then logged.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                view.onConnectionError();
            }

            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiMetaResponse<List<League>, Meta, List<Informer>> leaguesApiResponse) {
            // The total is read from the response state rather than from the mapped result.
            view.onLeagueList(mapper.transformMetaList(leaguesApiResponse).getResult(),
                    leaguesApiResponse.getState().total);
        }
    }

}
