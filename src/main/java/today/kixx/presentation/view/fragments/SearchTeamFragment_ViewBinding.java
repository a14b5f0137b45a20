/*
 * Binds the fragment's two view fields from an inflated layout and clears them again on unbind. A
 * lookup throws if its id is missing or the view has the wrong type. A second unbind throws
 * because the first one sets target to null.
 */
package today.kixx.presentation.view.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class SearchTeamFragment_ViewBinding implements Unbinder {
  private SearchTeamFragment target;

  public SearchTeamFragment_ViewBinding(SearchTeamFragment target, View source) {
    this.target = target;

    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", RecyclerView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.ltContainer, "field 'ltContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;
    target.ltContainer = null;
  }
}
