/*
 * Loads a page of users for a league and hands them, with the total, to a UsersListView.
 * getUsersList sets the league id, page size and page and executes the case. The subscriber
 * reports every thrown failure as a connection error. onNext can call both the error and the list
 * callbacks for a single response.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.User;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.UsersListCase;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.view.UsersListView;

public class UsersListPresenter {
    private final UserModelDataMapper mapper;
    private UsersListCase usersListCase;

    private UsersListView view;

    public UsersListPresenter(UsersListCase usersListCase, UserModelDataMapper mapper) {
        this.usersListCase = usersListCase;
        this.mapper = mapper;
    }

    public void destroy() {
        usersListCase.unsubscribe();
        view = null;
    }

    public void setView(UsersListView view) {
        this.view = view;
    }

    public void getUsersList(int leagueId, int size, int page) {
        usersListCase.setParams(leagueId, size, page);
        usersListCase.execute(new UsersListSubscriber());
    }

    private class UsersListSubscriber extends DefaultSubscriber<ApiResponse<List<User>>> {

        @Override public void onError(Throwable e) {
            // Any throwable is shown as a connection error, not only host lookup failures or
            // timeouts.
            view.onUsersListConnectionError();
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override public void onNext(ApiResponse<List<User>> response) {
            // The two checks are independent, so a response with both errors and a result calls
            // onError first and then onUsersList.
            if (response.getErrors() != null) {
                view.onError(response.getErrors().get(0).message);
            }
            if (response.getResult() != null) {
                // The state is read whenever a result is present, so the server's total must come
                // with every result.
                view.onUsersList(mapper.transform(response.getResult()), response.getState().total);
            }
        }
    }
}
