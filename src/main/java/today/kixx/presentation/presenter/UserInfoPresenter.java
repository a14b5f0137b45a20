/*
 * Fetches user info with no parameters and passes it to a UserInfoView. When the response carries
 * errors, the subscriber looks only for status 403 and reports access denied. Otherwise it
 * converts the result with ModelUtils and shows it. Thrown failures are only logged.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.domain.User;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.UserInfoCase;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.UserInfoView;

public class UserInfoPresenter {
    private final UserInfoCase userInfoCase;
    private final ResultModelDataMapper mapper;

    private UserInfoView view;

    public UserInfoPresenter(UserInfoCase userInfoCase, ResultModelDataMapper mapper) {
        this.userInfoCase = userInfoCase;
        this.mapper = mapper;
    }

    public void destroy() {
        userInfoCase.unsubscribe();
        view = null;
    }

    public void setView(UserInfoView view) {
        this.view = view;
    }

    public void getUserInfo() {
        userInfoCase.execute(new UserInfoSubscriber());
    }

    private class UserInfoSubscriber extends DefaultSubscriber<ApiResponse<User>> {
        @Override public void onError(Throwable e) {
            // The view gets no callback for a thrown failure.
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override public void onNext(ApiResponse<User> response) {
            if (response.getErrors() != null) {
                // Each error with status 403 calls onAccessDenied, so two such entries call it
                // twice. Errors with any other status cause no view call at all.
                for (ErrorApiResponse error : response.getErrors()) {
                    if (error.status == 403) {
                        view.onAccessDenied();
                    }
                }
            } else {
                view.onUserInfo(ModelUtils.transform(response.getResult()));
            }
        }
    }
}
