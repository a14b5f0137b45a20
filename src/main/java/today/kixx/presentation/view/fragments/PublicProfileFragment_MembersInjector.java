/*
 * Static helpers that write injected presenters straight into the package-visible fields of a
 * PublicProfileFragment, one field per method, with no checks or other work.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.PublicProfilePresenter;
import today.kixx.presentation.presenter.UserAchievementsPresenter;

public final class PublicProfileFragment_MembersInjector {
  /**
   * Assigns the given presenter as is, so a null argument leaves the field null.
   */
  public static void injectPublicProfilePresenter(
      PublicProfileFragment instance,
      PublicProfilePresenter publicProfilePresenter) {
    instance.publicProfilePresenter = publicProfilePresenter;
  }

  public static void injectUserAchievementsPresenter(
      PublicProfileFragment instance,
      UserAchievementsPresenter userAchievementsPresenter) {
    instance.userAchievementsPresenter = userAchievementsPresenter;
  }
}
