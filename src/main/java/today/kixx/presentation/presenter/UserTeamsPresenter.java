/*
 * Loads the user's team list with no parameters and shows only entries whose special field is the
 * empty string. The subscriber maps the League response into models and filters them. A failed
 * host lookup or a timeout is reported as a connection error, and every failure is logged. destroy
 * unsubscribes and clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.League;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.UserTeamListCase;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.UserTeamListView;

public class UserTeamsPresenter {
    private final UserTeamListCase userTeamListCase;
    private final LeagueModelDataMapper mapper;

    private UserTeamListView view;

    public UserTeamsPresenter(UserTeamListCase userTeamListCase, LeagueModelDataMapper mapper) {
        this.userTeamListCase = userTeamListCase;
        this.mapper = mapper;
    }

    public void destroy() {
        userTeamListCase.unsubscribe();
        view = null;
    }

    public void setView(UserTeamListView view) {
        this.view = view;
    }

    public void getUserTeamList() {
        userTeamListCase.execute(new UserTeamListSubscriber());
    }

    private class UserTeamListSubscriber extends DefaultSubscriber<ApiResponse<List<League>>> {

        @Override public void onError(Throwable e) {
            // Other throwables reach only the log, not the view.
            if (e instanceof UnknownHostException
                    || e instanceof SocketTimeoutException) {
                view.onConnectionError();
            }
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override public void onNext(ApiResponse<List<League>> response) {
            // Only the result is checked, because no total is reported and so the state is never
            // read.
            if (response.getResult() != null) {
                List<LeagueModel> temp = new ArrayList<>();
                List<LeagueModel> result = mapper.transformList(response).getResult();

                for (LeagueModel model : result) {
                    // Entries with a null or non-empty special are dropped without being counted,
                    // unlike the league list, which reports that count.
                    if ("".equals(model.special)) {
                        temp.add(model);
                    }
                }

                // The list can be empty when every entry is special, and it is still passed to the
                // view.
                view.onUserTeamList(temp);
            }
        }
    }
}
