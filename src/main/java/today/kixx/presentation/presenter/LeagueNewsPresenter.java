/*
 * Fetches a page of news items for one league and passes the mapped items to a LeagueNewsView.
 * getLeagueNews sets the league id, page size and page number on the use case and executes it with
 * a new subscriber.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.LeagueNews;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.LeagueNewsCase;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.view.LeagueNewsView;

public class LeagueNewsPresenter {

    private final LeagueNewsCase leagueNewsCase;
    private final LeagueModelDataMapper leagueModelDataMapper;
    private LeagueNewsView view;

    public LeagueNewsPresenter(LeagueNewsCase leagueNewsCase, LeagueModelDataMapper leagueModelDataMapper) {
        this.leagueNewsCase = leagueNewsCase;
        this.leagueModelDataMapper = leagueModelDataMapper;
    }

    public void setView(LeagueNewsView view) {
        this.view = view;
    }

    public void getLeagueNews(int leagueId, int sizePage, int pageNum) {
        leagueNewsCase.setParams(leagueId, sizePage, pageNum);
        leagueNewsCase.execute(new LeagueNewsSubscriber());
    }

    private final class LeagueNewsSubscriber extends DefaultSubscriber<ApiResponse<List<LeagueNews>>> {

        @Override
        public void onError(Throwable e) {
            // Network-level failures (unknown host, socket timeout) are reported to the view as
            // connection errors; all other errors are only logged.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                view.onLeagueNewsConnectionError();
            }

            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<LeagueNews>> leagueApiResponse) {
            // Only the result list is mapped here, via transformNews, rather than the whole
            // response as the other presenters do.
            view.onLeagueNews(leagueModelDataMapper.transformNews(leagueApiResponse.getResult()));
        }
    }
}
