/*
 * Loads the fantasy players of the user's team in a given league and passes them to a
 * FantasyPlayerListView. A caller sets the view and then calls getFantasyPlayers. That call
 * configures the use case with the team and league ids and starts it with a fresh subscriber. The
 * subscriber maps the response and reports either the player list or an error to the view. destroy
 * stops the running request and drops the view reference.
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
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.FantasyPlayerListView;

public class FantasyPlayersPresenter {

    private final FantasyPlayerListCase fantasyPlayerListCase;
    private FantasyPlayerListView view;
    private final ResultModelDataMapper mapper;

    public FantasyPlayersPresenter(FantasyPlayerListCase fantasyPlayerListCase,
                                   ResultModelDataMapper mapper) {
        this.fantasyPlayerListCase = fantasyPlayerListCase;
        this.mapper = mapper;
    }

    public void destroy() {
        fantasyPlayerListCase.unsubscribe();
        view = null;
    }

    public void setView(FantasyPlayerListView view) {
        this.view = view;
    }

    public void getFantasyPlayers(LeagueModel league) {
        // Both ids are passed as strings, team first: for a league with id 7 whose fantasy team
        // has id 42, the params are "42" and "7".
        fantasyPlayerListCase.setParams(String.valueOf(league.fantasyTeam.id), String.valueOf(league.id));
        fantasyPlayerListCase.execute(new UserTeamPlayersSubscriber());
    }

    private class UserTeamPlayersSubscriber extends DefaultSubscriber<ApiResponse<List<FantasyPlayer>>> {

        @Override
        public void onError(Throwable e) {
            Timber.tag("Error").e(Log.getStackTraceString(e));
            view.onFantasyPlayersListError();
        }

        @Override
        public void onNext(ApiResponse<List<FantasyPlayer>> leagueFantasyResultLelayedList) {
            view.onFantasyPlayerList(mapper.transformPlayers(leagueFantasyResultLelayedList).getResult());
        }
    }
}
