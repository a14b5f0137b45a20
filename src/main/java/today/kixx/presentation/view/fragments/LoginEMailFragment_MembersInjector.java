/*
 * Sets the given AuthPresenter on a LoginEMailFragment's authPresenter field, which the fragment
 * then uses.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.AuthPresenter;

public final class LoginEMailFragment_MembersInjector {
  public static void injectAuthPresenter(
      LoginEMailFragment instance, AuthPresenter authPresenter) {
    instance.authPresenter = authPresenter;
  }
}
