/*
 * Binds EventsFragment's three layout views when constructed and clears them on unbind. The
 * constructor finds each id in the given root view and casts it, failing at once if a view is
 * missing or has the wrong type. unbind sets the fields back to null and works only once per
 * binding.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.progress.ScoreBar;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", FrameLayout.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", ScoreBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltContainer = null;
    target.rvEvents = null;
    target.sbProgress = null;
  }
}
