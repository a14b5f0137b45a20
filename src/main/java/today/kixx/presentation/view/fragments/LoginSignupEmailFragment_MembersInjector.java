/*
 * Static setters that write the two presenters straight into the fragment's package-private
 * @Inject fields, which is why this class must share the fragment's package.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.AuthPresenter;
import today.kixx.presentation.presenter.SignupPresenter;

public final class LoginSignupEmailFragment_MembersInjector {
    public static void injectSignupPresenter(LoginSignupEmailFragment instance, SignupPresenter signupPresenter) {
        instance.signupPresenter = signupPresenter;
    }

    public static void injectAuthPresenter(LoginSignupEmailFragment instance, AuthPresenter authPresenter) {
        instance.authPresenter = authPresenter;
    }

}
