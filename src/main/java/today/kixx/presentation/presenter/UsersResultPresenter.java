/*
 * Loads one page of user results for a league and passes the mapped list and the total to a
 * UsersResultView. getUsersResult sets the league id and page and then executes the case. Thrown
 * failures are only logged. destroy unsubscribes and clears the view, so setView is needed again
 * before the next request's results can be shown.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.UserResult;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.UsersResultCase;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.view.UsersResultView;

public class UsersResultPresenter {
    private final UsersResultCase usersResultCase;
    private final ResultModelDataMapper mapper;

    private UsersResultView view;

    public UsersResultPresenter(UsersResultCase usersResultCase, ResultModelDataMapper mapper) {
        this.usersResultCase = usersResultCase;
        this.mapper = mapper;
    }

    public void destroy() {
        usersResultCase.unsubscribe();
        view = null;
    }

    public void setView(UsersResultView view) {
        this.view = view;
    }

    public void getUsersResult(int leagueId, int page) {
        // Only the league id and page are passed; no page size is set from this presenter.
        usersResultCase.setParams(leagueId, page);
        usersResultCase.execute(new UsersResultSubscriber());
    }

    private final class UsersResultSubscriber extends DefaultSubscriber<ApiResponse<List<UserResult>>> {
        @Override public void onError(Throwable e) {
            // The view gets no callback for a thrown failure, so it must not rely on one to stop a
            // loading state.
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override public void onNext(ApiResponse<List<UserResult>> usersResultApiResponse) {
            // Errors are not checked. A response without result or state is ignored, because the
            // total is read from the state.
            if (usersResultApiResponse.getResult() == null || usersResultApiResponse.getState() == null) {
                return;
            }
            // The whole response is passed to the mapper, and its mapped result becomes the list.
            // The total comes from the raw response's state rather than from the mapped copy.
            view.onUsersResultList(mapper.transformList(usersResultApiResponse).getResult(),
                    usersResultApiResponse.getState().total);
        }
    }
}
