/*
 * Declares dependency injection into an existing MatchListFragment instance.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.MatchListFragment;

public interface MatchComponent {
  void inject(MatchListFragment matchListFragment);
}
