/*
 * Sets the fragment's two presenter fields, one static method per field; because it writes to them
 * directly from this package, those fields can't be private.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.UsersListPresenter;

public final class LeagueUsersFragment_MembersInjector {
  public static void injectEnterLeaguePresenter(LeagueUsersFragment instance,
                                                EnterLeaguePresenter enterLeaguePresenter) {
    instance.enterLeaguePresenter = enterLeaguePresenter;
  }

  public static void injectUsersListPresenter(LeagueUsersFragment instance,
                                              UsersListPresenter usersListPresenter) {
    instance.usersListPresenter = usersListPresenter;
  }
}
