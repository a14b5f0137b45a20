/*
 * Declares dependency injection into an existing EventsFragment instance.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.EventsFragment;

public interface EventsComponent {
  void inject(EventsFragment eventsFragment);
}
