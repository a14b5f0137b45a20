/*
 * Fetches matches for a league and forwards the mapped response to a MatchListView.
 * getMatchListByLeagueId sets the league id and page size on the case, then executes it with a new
 * subscriber. Failures are only logged; the view hears nothing about them. setView must come first
 * because onNext calls the view directly.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Match;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.MatchListCase;
import today.kixx.presentation.mapper.MatchModelDataMapper;
import today.kixx.presentation.view.MatchListView;

public class MatchListPresenter {
    private final MatchListCase matchListCase;
    private final MatchModelDataMapper mapper;

    public MatchListPresenter(MatchListCase matchListCase, MatchModelDataMapper mapper) {
        this.matchListCase = matchListCase;
        this.mapper = mapper;
    }

    private MatchListView view;

    public void setView(MatchListView view) {
        this.view = view;
    }

    public void getMatchListByLeagueId(int id, int size) {
        matchListCase.setParams(id, size);
        matchListCase.execute(new MatchListSubscriber());
    }

    private class MatchListSubscriber extends DefaultSubscriber<ApiResponse<List<Match>>> {
        @Override
        public void onError(Throwable e) {
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<Match>> listApiResponse) {
            // The whole response, not just its result, is handed to the mapper before reaching the
            // view.
            view.onMatchList(mapper.transform(listApiResponse));
        }
    }
}
