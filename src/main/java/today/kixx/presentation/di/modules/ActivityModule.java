package today.kixx.presentation.di.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@Module
public class ActivityModule {
  private final Activity activity;

  /**
   * Whatever activity is passed here is returned unchanged to every Activity dependent in the
   * graph.
   */
  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  /**
   * Expose the activity to dependents in the graph.
   */
  @Provides Activity activity() {
    return this.activity;
  }
}
