/*
 * Declares injection entry points for the team list activity and the team and country search
 * fragments, with the overload selected by argument type.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.activities.TeamListActivity;
import today.kixx.presentation.view.fragments.SearchCountryFragment;
import today.kixx.presentation.view.fragments.SearchTeamFragment;

public interface SettingsComponent {
  void inject(TeamListActivity teamListActivity);
  void inject(SearchTeamFragment searchTeamFragment);
  void inject(SearchCountryFragment searchCountryFragment);
}
