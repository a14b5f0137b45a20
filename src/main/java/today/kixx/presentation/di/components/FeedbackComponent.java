/*
 * Declares dependency injection into an existing FeedbackFragment instance.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.FeedbackFragment;

public interface FeedbackComponent {
  void inject(FeedbackFragment fantasyTeamFragment);
}
