/*
 * Static setters that place each of the four injected presenters into a UserTeamFragment, one
 * method per @Inject field. They write the fields directly, which works because those fields are
 * package-private and this class is in the fragment's package. Each call replaces the field, and
 * nothing checks for null.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.FantasyPlayersPresenter;
import today.kixx.presentation.presenter.FantasyTeamResultPresenter;
import today.kixx.presentation.presenter.LeaveLeaguePresenter;

public final class UserTeamFragment_MembersInjector {

  public static void injectFantasyTeamResultsPresenter(
      UserTeamFragment instance, FantasyTeamResultPresenter fantasyTeamResultsPresenter) {
    instance.fantasyTeamResultsPresenter = fantasyTeamResultsPresenter;
  }

  public static void injectFantasyPlayersPresenter(
      UserTeamFragment instance, FantasyPlayersPresenter fantasyPlayersPresenter) {
    instance.fantasyPlayersPresenter = fantasyPlayersPresenter;
  }

  public static void injectEnterLeaguePresenter(
      UserTeamFragment instance, EnterLeaguePresenter enterLeaguePresenter) {
    instance.enterLeaguePresenter = enterLeaguePresenter;
  }

  public static void injectLeaveLeaguePresenter(
      UserTeamFragment instance, LeaveLeaguePresenter leaveLeaguePresenter) {
    instance.leaveLeaguePresenter = leaveLeaguePresenter;
  }
}
