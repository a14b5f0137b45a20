/*
 * Assigns the two injected presenters directly into HistoryLeagueUsersFragment's package-private
 * fields, one method per field. The fragment calls setView on both in onCreate, right after they
 * are filled.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.HistoryFantasyPlayersPresenter;
import today.kixx.presentation.presenter.UsersResultPresenter;

public final class HistoryLeagueUsersFragment_MembersInjector {
  public static void injectUsersResultPresenter(
      HistoryLeagueUsersFragment instance, UsersResultPresenter usersResultPresenter) {
    instance.usersResultPresenter = usersResultPresenter;
  }

  public static void injectFantasyPlayersPresenter(
      HistoryLeagueUsersFragment instance, HistoryFantasyPlayersPresenter fantasyPlayersPresenter) {
    instance.fantasyPlayersPresenter = fantasyPlayersPresenter;
  }
}
