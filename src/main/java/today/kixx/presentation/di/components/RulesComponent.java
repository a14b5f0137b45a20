/*
 * Declares dependency injection into an existing SplashActivity instance.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.activities.SplashActivity;

public interface RulesComponent {
  void inject(SplashActivity splashActivity);
}
