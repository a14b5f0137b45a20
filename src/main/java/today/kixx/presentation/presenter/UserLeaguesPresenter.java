/*
 * Loads a page of the user's leagues with extra query options and separates out special leagues
 * before showing them. getUserLeagues passes size, page and the option map to the case and
 * executes it. onNext maps the response and keeps only leagues whose special field is the empty
 * string. It counts the rest and reports the kept list, the server's total and that count. A
 * failed host lookup or a timeout also reaches the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.League;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.UserLeaguesListCase;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.UserLeagueListView;

public class UserLeaguesPresenter {
    private final UserLeaguesListCase userLeaguesListCase;
    private final LeagueModelDataMapper mapper;

    private UserLeagueListView view;

    /**
     * The constructor parameter named fantasyPlayerListCase is stored as the league list case.
     */
    public UserLeaguesPresenter(UserLeaguesListCase fantasyPlayerListCase, LeagueModelDataMapper mapper) {
        this.userLeaguesListCase = fantasyPlayerListCase;
        this.mapper = mapper;
    }

    public void destroy() {
        userLeaguesListCase.unsubscribe();
        view = null;
    }

    public void setView(UserLeagueListView view) {
        this.view = view;
    }

    public void getUserLeagues(int size, int page, Map<String, String> option) {
        userLeaguesListCase.setParams(size, page, option);
        userLeaguesListCase.execute(new UserLeagueListSubscriber());
    }

    private class UserLeagueListSubscriber extends DefaultSubscriber<ApiResponse<List<League>>> {
        @Override public void onError(Throwable e) {
            // Only these two network failures call the view, and every failure is logged.
            if (e instanceof UnknownHostException
                    || e instanceof SocketTimeoutException) {
                view.onUserLeagueListConnectionError();
            }
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override public void onNext(ApiResponse<List<League>> listApiResponse) {
            // Both state and result must be present, since the total is read from the state;
            // otherwise nothing reaches the view.
            if (listApiResponse.getState() != null && listApiResponse.getResult() != null) {
                List<LeagueModel> temp = new ArrayList<>();
                List<LeagueModel> result = mapper.transformList(listApiResponse).getResult();
                int spec = 0;

                for (LeagueModel model : result) {
                    // Putting the literal first avoids calling equals on a null special, so a null
                    // counts as special. For example, specials "", "x", null, "" give a list of
                    // two and spec 2.
                    if ("".equals(model.special)) {
                        temp.add(model);
                    } else {
                        spec += 1;
                    }
                }

                // The total is the server's figure, not temp.size(), so it still includes special
                // leagues; spec tells the view how many of this page's leagues were left out.
                view.onUserLeagueList(temp, listApiResponse.getState().total, spec);
            }
        }
    }
}
