/*
 * Requests one page of players for a league, with filter options, and shows the mapped list plus a
 * total count on a PlayerListView. getPlayerListByLeagueId sets id, page size, page number and the
 * option map on the case, then executes it with a new subscriber. destroy() unsubscribes and drops
 * the view. unssubscribe() only cancels the case and keeps the view for later requests.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Player;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.PlayerListCase;
import today.kixx.presentation.mapper.PlayerModelDataMapper;
import today.kixx.presentation.view.PlayerListView;

public class PlayerListPresenter {
    private final PlayerListCase playerListCase;
    private final PlayerModelDataMapper mapper;

    public PlayerListPresenter(PlayerListCase playerListCase, PlayerModelDataMapper mapper) {
        this.playerListCase = playerListCase;
        this.mapper = mapper;
    }

    public void destroy() {
        playerListCase.unsubscribe();
        view = null;
    }

    public void unssubscribe() {
        playerListCase.unsubscribe();
    }

    private PlayerListView view;

    public void setView(PlayerListView view) {
        this.view = view;
    }

    public void getPlayerListByLeagueId(int id, int size, int page,
                                        HashMap<String, String> option) {
        playerListCase.setParams(id, size, page, option);
        playerListCase.execute(new PlayerListSubscriber());
    }

    private class PlayerListSubscriber extends DefaultSubscriber<ApiResponse<List<Player>>> {

        @Override
        public void onError(Throwable e) {

            // Connection failures (unknown host or timeout) get a dedicated view callback; every
            // error is logged regardless.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                view.onPlayerListErrorConnection();
            }

            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<Player>> listApiResponse) {
            // The count passed alongside the list is read from the response state, not taken from
            // the size of the mapped list.
            view.onPlayerList(mapper.transformList(listApiResponse).getResult(),
                    listApiResponse.getState().total);
        }
    }
}
