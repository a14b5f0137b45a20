/*
 * Declares field injection for LeagueListFragment, which LeagueComponent also offers.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.LeagueListFragment;

public interface FantasyTeamComponent {
  void inject(LeagueListFragment fantasyTeamFragment);
}
