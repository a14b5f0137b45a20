/*
 * Loads the lucky player list through LuckyPlayerListCase and passes the mapped players to a
 * LuckyPlayersView. getLuckyPlayerList() starts the case with a new subscriber, whose onNext maps
 * the response and hands over its result list. setView has to come before any callback, since both
 * callbacks use the view directly. destroy() unsubscribes the case and clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Player;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.LuckyPlayerListCase;
import today.kixx.presentation.mapper.PlayerModelDataMapper;
import today.kixx.presentation.view.LuckyPlayersView;

public class LuckyPlayerListPresenter {
    private final LuckyPlayerListCase listCase;
    private final PlayerModelDataMapper mapper;

    public LuckyPlayerListPresenter(LuckyPlayerListCase listCase, PlayerModelDataMapper mapper) {
        this.listCase = listCase;
        this.mapper = mapper;
    }

    public void destroy() {
        listCase.unsubscribe();
        view = null;
    }

    private LuckyPlayersView view;

    public void setView(LuckyPlayersView view) {
        this.view = view;
    }

    public void getLuckyPlayerList() {
        listCase.execute(new LuckyPlayerListSubscriber());
    }

    private class LuckyPlayerListSubscriber extends DefaultSubscriber<ApiResponse<List<Player>>> {

        @Override
        public void onError(Throwable e) {
            // Only host lookup failures and socket timeouts reach the view. Every error, these
            // included, is logged with its stack trace.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                view.onPlayerListConnectionError();
            }
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<Player>> listApiResponse) {
            // The mapper converts the whole response, and only its result list goes to the view.
            view.onPlayerList(mapper.transformList(listApiResponse).getResult());
        }
    }
}
