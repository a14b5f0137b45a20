/*
 * Loads the lobby: a page of leagues plus the user's own leagues, delivered together as one
 * LobbyLeagues object, and feeds them to a LobbyView. getLeagueList sets page size, page number
 * and options on the use case and executes it with a new subscriber. On success the view first
 * gets the user's events and filtered leagues, when the user-league response has a result. It then
 * gets the page of leagues with its total and informers. Network failures become a
 * connection-error callback.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

import today.kixx.domain.LobbyLeagues;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.LobbyCase;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.LobbyView;

public class LobbyPresenter {

    private LobbyView view;

    private LobbyCase lobbyCase;
    private LeagueModelDataMapper mapper;

    public LobbyPresenter(LobbyCase leagueListCase, LeagueModelDataMapper mapper) {
        this.lobbyCase = leagueListCase;
        this.mapper = mapper;
    }

    public void setView(LobbyView view) {
        this.view = view;
    }

    public void destroy() {
        lobbyCase.unsubscribe();
        this.view = null;
    }

    /**
     * Get a page of the lobby leagues together with the user's leagues
     */
    public void getLeagueList(int pageSize, int pageNum, HashMap<String, String> options) {
        lobbyCase.setParams(pageSize, pageNum, options);
        lobbyCase.execute(new LobbySubscriber());
    }

    private class LobbySubscriber extends DefaultSubscriber<LobbyLeagues> {

        @Override
        public void onError(Throwable e) {
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                view.onConnectionError();
            }

            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(LobbyLeagues aggregator) {
            // When the user-league response has no result, no user events or user team list are
            // sent, but the league page is still delivered.
            if (aggregator.userLeaguesResponse.getResult() != null) {
                List<LeagueModel> temp = new ArrayList<>();
                List<LeagueModel> result = mapper.transformList(aggregator.userLeaguesResponse).getResult();

                // keep only the user's leagues without a special marker
                for (LeagueModel model : result) {
                    // Calling equals on the literal means a model whose special is null is
                    // excluded without throwing, just like one with a non-empty value.
                    if ("".equals(model.special)) {
                        temp.add(model);
                    }
                }
                // The user events come from the meta of the lobby league response, not from the
                // user-league response.
                view.onUserEvents(mapper.transformMetaList(aggregator.leaguesApiResponse).getMeta());
                view.onUserTeamList(temp);
            }
            // Result and informers both come from mapping the lobby league response, while the
            // total is read straight from its state.
            view.onLeagueList(mapper.transformMetaList(aggregator.leaguesApiResponse).getResult(),
                    aggregator.leaguesApiResponse.getState().total,
                    mapper.transformMetaList(aggregator.leaguesApiResponse).getInformers());
        }
    }

}
