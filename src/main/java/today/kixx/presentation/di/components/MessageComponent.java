/*
 * Declares dependency injection for the profile and complete-team activities, with the overload
 * chosen by argument type.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.ProfileActivity;

public interface MessageComponent {
  void inject(ProfileActivity profileActivity);
  void inject(CompleteTeamActivity activity);
}
