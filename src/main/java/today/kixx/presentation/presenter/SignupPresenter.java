/*
 * Registers a user with email, username and password, and reports the result on a SignupView.
 * signup() sets the three values on the case and executes it with a new subscriber. A thrown
 * failure is logged and reported as an internal error. A response is checked for errors and for a
 * result independently, and the result is converted with ModelUtils for onSignup.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.domain.User;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.SignupCase;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.SignupView;

public class SignupPresenter {

    private final UserModelDataMapper mapper;
    private final SignupCase signupCase;

    public SignupPresenter(UserModelDataMapper mapper, SignupCase signupCase) {
        this.mapper = mapper;
        this.signupCase = signupCase;
    }

    private SignupView view;

    public void setView(SignupView view) {
        this.view = view;
    }

    public void signup(String email, String username, String password) {
        signupCase.setParams(email, username, password);
        signupCase.execute(new SignupSubscriber());
    }

    private final class SignupSubscriber extends DefaultSubscriber<ApiResponse<User>> {

        @Override
        public void onError(Throwable e) {
            Timber.tag("Error").e(Log.getStackTraceString(e));
            view.onInternalError();
        }

        @Override
        public void onNext(ApiResponse<User> response) {
            if (response.getErrors() != null) {
                view.onSignUpError(response.getErrors());

                for (ErrorApiResponse error: response.getErrors()) {
                    // An error whose fields list is empty also gets its message shown on its own.
                    // For example, with three errors, two naming fields and one naming none, the
                    // view gets the whole list once and onError only for the third.
                    if (error.fields.isEmpty()) {
                        view.onError(error.message);
                    }
                }
            }

            if (response.getResult() != null) {
                view.onSignup(ModelUtils.transform(response.getResult()));
            }
        }
    }
}
