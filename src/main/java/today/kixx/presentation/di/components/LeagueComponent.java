/*
 * Groups injection entry points for league, history, team, statistics, news and sidebar screens
 * plus two activities. Each overload fills the dependencies of an object that already exists. Java
 * picks the overload from the argument's declared type, so callers must pass a reference typed as
 * the exact screen class.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.SelectTournamentActivity;
import today.kixx.presentation.view.fragments.HistoryFragment;
import today.kixx.presentation.view.fragments.HistoryLeagueFragment;
import today.kixx.presentation.view.fragments.HistoryLeagueUsersFragment;
import today.kixx.presentation.view.fragments.LeagueFragment;
import today.kixx.presentation.view.fragments.LeagueListFragment;
import today.kixx.presentation.view.fragments.LeagueMatchesFragment;
import today.kixx.presentation.view.fragments.LeagueNewsFragment;
import today.kixx.presentation.view.fragments.LeagueUsersFragment;
import today.kixx.presentation.view.fragments.PublicProfileFragment;
import today.kixx.presentation.view.fragments.SidebarFragment;
import today.kixx.presentation.view.fragments.StatisticFragment;
import today.kixx.presentation.view.fragments.TourLeagueListFragment;
import today.kixx.presentation.view.fragments.UserTeamFragment;
import today.kixx.presentation.view.fragments.UserTeamListFragment;

public interface LeagueComponent {

  /**
   * The two activities come first; the remaining entries all take fragments.
   */
  void inject(SelectTournamentActivity activity);
  void inject(LeagueListActivity leagueListActivity);
  void inject(PublicProfileFragment publicProfileFragment);
  void inject(SidebarFragment sidebarFragment);
  void inject(LeagueMatchesFragment leagueMatchesFragment);
  /**
   * StatisticFragment is also declared in PlayerComponent, so whichever component the caller holds
   * decides how it is injected.
   */
  void inject(StatisticFragment statisticFragment);
  void inject(LeagueFragment leagueFragment);
  void inject(HistoryLeagueFragment historyLeagueFragment);
  void inject(HistoryFragment historyFragment);
  void inject(TourLeagueListFragment historyLeaguesFragment);
  void inject(HistoryLeagueUsersFragment historyLeagueUsersFragment);
  void inject(LeagueUsersFragment leagueUsersFragment);
  void inject(UserTeamListFragment userTeamListFragment);
  void inject(UserTeamFragment userTeamFragment);
  /**
   * LeagueListFragment can also be injected through FantasyTeamComponent.
   */
  void inject(LeagueListFragment leagueListFragment);
  void inject(LeagueNewsFragment leagueNewsFragment);
}
