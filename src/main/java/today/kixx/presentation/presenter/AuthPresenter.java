/*
 * Runs login through AuthCase and routes the outcome to an AuthView. Each auth method loads one
 * kind of credential into the shared case, then executes it with a subscriber tagged by a login
 * type string. The view receives that tag back with each result or error. setView must be called
 * before a response arrives, because the callbacks use view directly. destroy unsubscribes the
 * case and clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.User;
import today.kixx.domain.interactor.AuthCase;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.AuthView;

public class AuthPresenter {

    private AuthView view;

    private final UserModelDataMapper mapper;
    private final AuthCase authCase;

    public void destroy() {
        authCase.unsubscribe();
        view = null;
    }

    public AuthPresenter(AuthCase authCase, UserModelDataMapper mapper) {
        this.authCase = authCase;
        this.mapper = mapper;
    }

    public void setView(AuthView view) {
        this.view = view;
    }

    public void auth(String login, String password) {
        // Parameters are set on the case before execute so that run uses these credentials; the
        // other auth methods follow the same order.
        authCase.setParams(login, password);
        authCase.execute(new AuthSubscriber("mail"));
    }

    public void authWithFacebook(String token) {
        authCase.setFacebookParams(token);
        authCase.execute(new AuthSubscriber("facebook"));
    }

    public void authWithTwitter(String oauth_token_secret, String oauth_token) {
        authCase.setTwitterParams(oauth_token_secret, oauth_token);
        authCase.execute(new AuthSubscriber("twitter"));
    }

    public void authWithVk(String access_token) {
        authCase.setVkParams(access_token);
        authCase.execute(new AuthSubscriber("vk"));
    }

    /**
     * Remembers the login type so the error and success callbacks can tell the view which method
     * produced them.
     */
    private final class AuthSubscriber extends DefaultSubscriber<ApiResponse<User>> {

        private final String type;

        AuthSubscriber(String type) {
            this.type = type;
        }

        @Override
        public void onError(Throwable e) {
            Timber.tag("Error").e(Log.getStackTraceString(e));
            view.onInternalError();
        }

        @Override
        public void onNext(ApiResponse<User> response) {
            // The two checks are independent: a response holding both errors and a result calls
            // onError with the first error's message, then onAuth.
            if (response.getErrors() != null)
                view.onError(response.getErrors().get(0).message, type);

            if (response.getResult() != null)
                view.onAuth(ModelUtils.transform(response.getResult()), type);
        }
    }

}
