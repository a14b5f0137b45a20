/*
 * Connects the fragment's rvNews and ltContainer fields to the views with those ids in an inflated
 * layout, and releases both on unbind.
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

public class LeagueNewsFragment_ViewBinding implements Unbinder {
  private LeagueNewsFragment target;

  @UiThread
  public LeagueNewsFragment_ViewBinding(LeagueNewsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view has a
    // different type.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.ltContainer, "field 'ltContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw.
    this.target = null;

    target.rvNews = null;
    target.ltContainer = null;
  }
}
