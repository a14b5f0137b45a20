/*
 * Sets the presenter field directly on a HistoryFragment, so that field must stay non-private.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.UserLeaguesPresenter;

public final class HistoryFragment_MembersInjector {
  public static void injectUserLeaguesPresenter(HistoryFragment instance,
      UserLeaguesPresenter userLeaguesPresenter) {
    instance.userLeaguesPresenter = userLeaguesPresenter;
  }
}
