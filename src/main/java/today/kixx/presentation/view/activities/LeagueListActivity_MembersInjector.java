package today.kixx.presentation.view.activities;

import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.UserInfoPresenter;

/**
 * Each presenter is assigned directly, so the injected fields in LeagueListActivity cannot be
 * private.
 */
public final class LeagueListActivity_MembersInjector {
  public static void injectUserInfoPresenter(LeagueListActivity instance,
      UserInfoPresenter userInfoPresenter) {
    instance.userInfoPresenter = userInfoPresenter;
  }

  public static void injectLeaguePresenter(LeagueListActivity instance,
      LeaguePresenter leaguePresenter) {
    instance.leaguePresenter = leaguePresenter;
  }

  public static void injectChangeUserInfoPresenter(LeagueListActivity instance,
      ChangeUserInfoPresenter changeUserInfoPresenter) {
    instance.changeUserInfoPresenter = changeUserInfoPresenter;
  }
}
