/*
 * Loads fantasy players for a single team and delivers them to a HistoryFantasyPlayerListView,
 * together with the UserResultHolder that asked for them. Each getFantasyPlayers call creates its
 * own subscriber carrying that holder, so when the response arrives the view knows which row to
 * fill. destroy unsubscribes the use case and clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.FantasyPlayerListCase;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.view.holders.UserResultHolder;
import today.kixx.presentation.view.utils.HistoryFantasyPlayerListView;

public class HistoryFantasyPlayersPresenter {

    private final FantasyPlayerListCase fantasyPlayerListCase;
    private final ResultModelDataMapper mapper;
    private HistoryFantasyPlayerListView view;

    public HistoryFantasyPlayersPresenter(FantasyPlayerListCase fantasyPlayerListCase,
                                          ResultModelDataMapper mapper) {
        this.fantasyPlayerListCase = fantasyPlayerListCase;
        this.mapper = mapper;
    }

    public void destroy() {
        fantasyPlayerListCase.unsubscribe();
        view = null;
    }

    public void setView(HistoryFantasyPlayerListView view) {
        this.view = view;
    }

    public void getFantasyPlayers(String fantasyTeamId, UserResultHolder holder) {
        // Only the team id is given here; the second parameter, which FantasyPlayersPresenter
        // fills with a league id, is null.
        fantasyPlayerListCase.setParams(fantasyTeamId, null);
        fantasyPlayerListCase.execute(new FantasyPlayerListSubscriber(holder));
    }

    private class FantasyPlayerListSubscriber extends DefaultSubscriber<ApiResponse<List<FantasyPlayer>>> {
        UserResultHolder holder;

        FantasyPlayerListSubscriber(UserResultHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onError(Throwable e) {

            // With no holder there is no row to update, so both callbacks skip the view; the error
            // is still logged afterwards.
            if (holder != null) {
                view.onFantasyPlayersListError(holder);
            }
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<FantasyPlayer>> listApiResponse) {
            if (holder != null) {
                view.onFantasyPlayerList(mapper.transformPlayers(listApiResponse).getResult(), holder);
            }
        }
    }
}
