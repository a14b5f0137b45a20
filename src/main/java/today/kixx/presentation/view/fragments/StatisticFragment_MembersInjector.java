/*
 * Assigns each presenter supplied by the Dagger components into the matching package-private field
 * of StatisticFragment. There is one static method per field, and they run as part of the inject
 * calls in the fragment's onCreate.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.LuckyPlayerListPresenter;
import today.kixx.presentation.presenter.UserLeaguesPresenter;

public final class StatisticFragment_MembersInjector {
  public static void injectUserLeaguesPresenter(StatisticFragment instance,
      UserLeaguesPresenter userLeaguesPresenter) {
    instance.userLeaguesPresenter = userLeaguesPresenter;
  }

  public static void injectLuckyPlayerListPresenter(StatisticFragment instance,
      LuckyPlayerListPresenter luckyPlayerListPresenter) {
    instance.luckyPlayerListPresenter = luckyPlayerListPresenter;
  }
}
