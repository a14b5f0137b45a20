/*
 * Copies the rv_player and lt_container views from an inflated layout onto a PlayerListFragment's
 * fields, and nulls them again on unbind. findRequiredViewAsType fails when an id is absent or the
 * view has another type. A second unbind throws, because the target is cleared on the first.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class PlayerListFragment_ViewBinding implements Unbinder {
  private PlayerListFragment target;

  public PlayerListFragment_ViewBinding(PlayerListFragment target, View source) {
    this.target = target;

    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", RecyclerView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;
    target.ltContainer = null;
  }
}
