/*
 * Assigns HistoryFragment's rvTeams and ltContainer from the inflated view by id, throwing if
 * either is missing or has another type, and sets them back to null in unbind.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment HistoryFragment, View source) {
    this.target = HistoryFragment;

    HistoryFragment.rvTeams = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'rvTeams'", RecyclerView.class);
    HistoryFragment.ltContainer = Utils.findRequiredViewAsType(source, R.id.ltContainer, "field 'ltContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeams = null;
    target.ltContainer = null;
  }
}
