/*
 * Finds TeamListActivity's toolbar, list container and search view in the given root view and
 * writes them into the activity's fields; unbind nulls all three, so the activity must not touch
 * them afterwards.
 */
package today.kixx.presentation.view.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

/**
 * Binds TeamListActivity's views. unbind() clears them and may be called only once.
 */
public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", FrameLayout.class);
    // Lookups run in field order; the first missing or mistyped view throws, leaving the fields
    // after it unset.
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv, "field 'svSearch'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call throws above.
    this.target = null;

    target.toolbar = null;
    target.ltContainer = null;
    target.svSearch = null;
  }
}
