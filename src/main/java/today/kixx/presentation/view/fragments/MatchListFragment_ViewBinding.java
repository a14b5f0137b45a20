/*
 * Finds the required match RecyclerView in the inflated layout and stores it in the fragment.
 * findRequiredViewAsType throws if it is missing. unbind clears the field, and a second call
 * throws IllegalStateException.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class MatchListFragment_ViewBinding implements Unbinder {
  private MatchListFragment target;

  @UiThread
  public MatchListFragment_ViewBinding(MatchListFragment target, View source) {
    this.target = target;

    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMatch = null;
  }
}
