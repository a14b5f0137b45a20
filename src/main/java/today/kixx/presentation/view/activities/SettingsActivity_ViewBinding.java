/*
 * Stores SettingsActivity's toolbar, found in the given root view by id, in the activity's field;
 * unbind sets it back to null so the activity no longer refers to the view.
 */
package today.kixx.presentation.view.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

/**
 * Binds SettingsActivity's views. unbind() clears them and may be called only once.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat call meets this null and throws.
    this.target = null;

    target.toolbar = null;
  }
}
