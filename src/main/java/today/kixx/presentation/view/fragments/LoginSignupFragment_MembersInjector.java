/*
 * Puts the two presenters straight into LoginSignupFragment's package-private fields when the user
 * component injects the fragment.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.AuthPresenter;
import today.kixx.presentation.presenter.SignupPresenter;

public final class LoginSignupFragment_MembersInjector {
  public static void injectSignupPresenter(LoginSignupFragment instance,
      SignupPresenter signupPresenter) {
    instance.signupPresenter = signupPresenter;
  }

  public static void injectAuthPresenter(LoginSignupFragment instance,
      AuthPresenter authPresenter) {
    instance.authPresenter = authPresenter;
  }
}
