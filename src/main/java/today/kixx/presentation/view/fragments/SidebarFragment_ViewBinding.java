/*
 * Connects SidebarFragment's rvTeams and ltContainer fields to the views with ids rv_teams and
 * ltContainer, for the ButterKnife.bind call in onCreateView. The constructor looks up each view
 * as required and typed, and unbind clears both fields.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class SidebarFragment_ViewBinding implements Unbinder {
  private SidebarFragment target;

  @UiThread
  public SidebarFragment_ViewBinding(SidebarFragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup fail at bind time, not at first use.
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.rv_teams, "field 'rvTeams'", RecyclerView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.ltContainer, "field 'ltContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SidebarFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeams = null;
    target.ltContainer = null;
  }
}
