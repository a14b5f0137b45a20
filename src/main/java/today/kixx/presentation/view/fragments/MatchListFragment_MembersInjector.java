/*
 * Puts the injected presenter straight into MatchListFragment's package-private field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.MatchListPresenter;

public final class MatchListFragment_MembersInjector {
  public static void injectMatchListPresenter(MatchListFragment instance,
      MatchListPresenter matchListPresenter) {
    instance.matchListPresenter = matchListPresenter;
  }
}
