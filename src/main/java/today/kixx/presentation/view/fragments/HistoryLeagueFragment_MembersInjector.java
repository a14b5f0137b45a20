/*
 * Assigns the injected presenter directly into the fragment's field, so that field must stay
 * non-private and in this package.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.UserLeaguesPresenter;

public final class HistoryLeagueFragment_MembersInjector {
  public static void injectUserLeaguesPresenter(
      HistoryLeagueFragment instance, UserLeaguesPresenter userLeaguesPresenter) {
    instance.userLeaguesPresenter = userLeaguesPresenter;
  }
}
