/*
 * Connects the fragment's rvMatches field to the RecyclerView with that id in an inflated layout,
 * and clears it again on unbind.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class LeagueMatchesFragment_ViewBinding implements Unbinder {
  private LeagueMatchesFragment target;

  @UiThread
  public LeagueMatchesFragment_ViewBinding(LeagueMatchesFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no such view or the view is not a RecyclerView.
    target.rvMatches = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'rvMatches'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.rvMatches = null;
  }
}
