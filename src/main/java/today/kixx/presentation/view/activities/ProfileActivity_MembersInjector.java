/*
 * Stores the given LogoutPresenter in the activity's presenter field, replacing any one set
 * before.
 */
package today.kixx.presentation.view.activities;

import today.kixx.presentation.presenter.LogoutPresenter;

public final class ProfileActivity_MembersInjector {

  public static void injectPresenter(ProfileActivity instance, LogoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
