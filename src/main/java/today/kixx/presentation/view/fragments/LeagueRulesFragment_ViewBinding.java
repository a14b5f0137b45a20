/*
 * Connects the fragment's tvRules and scScrollView fields to the views with those ids in an
 * inflated layout, and clears them on unbind so the fragment stops referencing released views.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class LeagueRulesFragment_ViewBinding implements Unbinder {
  private LeagueRulesFragment target;

  @UiThread
  public LeagueRulesFragment_ViewBinding(LeagueRulesFragment target, View source) {
    this.target = target;

    // A missing view or one of another type fails here, at bind time, not later at first use.
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    target.scScrollView = Utils.findRequiredViewAsType(source, R.id.scScrollView, "field 'scScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueRulesFragment target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRules = null;
    target.scScrollView = null;
  }
}
