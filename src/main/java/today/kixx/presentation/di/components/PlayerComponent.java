/*
 * Declares injection for the player list, search, player and statistic fragments; LeagueComponent
 * also covers StatisticFragment.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.PlayerFragment;
import today.kixx.presentation.view.fragments.PlayerListFragment;
import today.kixx.presentation.view.fragments.SearchFragment;
import today.kixx.presentation.view.fragments.StatisticFragment;

public interface PlayerComponent {
  void inject(PlayerListFragment playerListFragment);
  void inject(SearchFragment searchFragment);
  void inject(PlayerFragment sidebarFragment);
  void inject(StatisticFragment statisticFragment);
}
