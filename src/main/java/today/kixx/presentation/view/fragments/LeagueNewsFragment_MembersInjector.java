/*
 * Assigns the injected presenter straight to the fragment's non-private leagueNewsPresenter field,
 * with no checks.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.LeagueNewsPresenter;

public final class LeagueNewsFragment_MembersInjector {
  public static void injectLeagueNewsPresenter(
      LeagueNewsFragment instance, LeagueNewsPresenter leagueNewsPresenter) {
    instance.leagueNewsPresenter = leagueNewsPresenter;
  }
}
