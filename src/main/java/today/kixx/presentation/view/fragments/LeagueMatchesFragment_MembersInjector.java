/*
 * Sets the fragment's presenter field directly, which requires that field to stay non-private.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.LeaguePresenter;

public final class LeagueMatchesFragment_MembersInjector {
  public static void injectLeaguePresenter(
      LeagueMatchesFragment instance, LeaguePresenter leaguePresenter) {
    instance.leaguePresenter = leaguePresenter;
  }
}
