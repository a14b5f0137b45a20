/*
 * Static setters that each place one of the three presenters into the matching package-visible
 * field of a SplashActivity. Each method assigns exactly what it is given, with no checks.
 */
package today.kixx.presentation.view.activities;

import today.kixx.presentation.presenter.LeagueListPresenter;
import today.kixx.presentation.presenter.RulesPresenter;
import today.kixx.presentation.presenter.UserInfoPresenter;

public final class SplashActivity_MembersInjector {
  public static void injectRulesPresenter(SplashActivity instance,
      RulesPresenter rulesPresenter) {
    instance.rulesPresenter = rulesPresenter;
  }

  public static void injectLeagueListPresenter(SplashActivity instance,
      LeagueListPresenter leagueListPresenter) {
    instance.leagueListPresenter = leagueListPresenter;
  }

  public static void injectUserInfoPresenter(SplashActivity instance,
      UserInfoPresenter userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }
}
