/*
 * Sets the given AuthPresenter on a LoginFragment's authPresenter field, which the fragment uses
 * from onViewCreated on.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.AuthPresenter;

public final class LoginFragment_MembersInjector {
  public static void injectAuthPresenter(
      LoginFragment instance, AuthPresenter authPresenter) {
    instance.authPresenter = authPresenter;
  }
}
