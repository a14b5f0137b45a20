/*
 * Connects HistoryFieldFragment to its inflated view. The constructor finds each view by id,
 * assigns it to the fragment's fields and wires the back button to onfabBack; unbind reverses all
 * of this. It is created when the fragment calls ButterKnife.bind, and the target stays referenced
 * until unbind.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class HistoryFieldFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private HistoryFieldFragment target;

  private View fabBackView;

  @UiThread
  public HistoryFieldFragment_ViewBinding(HistoryFieldFragment HistoryFieldFragment,
      View source) {
    this.target = HistoryFieldFragment;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    HistoryFieldFragment.ltForward = Utils.findRequiredViewAsType(source, R.id.ltForward, "field 'ltForward'", LinearLayout.class);
    HistoryFieldFragment.ltDefender1 = Utils.findRequiredViewAsType(source, R.id.ltDefender1, "field 'ltDefender1'", LinearLayout.class);
    HistoryFieldFragment.ltDefender2 = Utils.findRequiredViewAsType(source, R.id.ltDefender2, "field 'ltDefender2'", LinearLayout.class);
    HistoryFieldFragment.ltMidfielder1 = Utils.findRequiredViewAsType(source, R.id.ltMidfielder1, "field 'ltMidfielder1'", LinearLayout.class);
    HistoryFieldFragment.ltMidfielder2 = Utils.findRequiredViewAsType(source, R.id.ltMidfielder2, "field 'ltMidfielder2'", LinearLayout.class);
    HistoryFieldFragment.ltGoalkeeper = Utils.findRequiredViewAsType(source, R.id.ltGoalkeeper, "field 'ltGoalkeeper'", LinearLayout.class);
    HistoryFieldFragment.tvTeamPoints = Utils.findRequiredViewAsType(source, R.id.tvTeamPoints, "field 'tvTeamPoints'", TextView.class);
    HistoryFieldFragment.tvTeamRate = Utils.findRequiredViewAsType(source, R.id.tvTeamRate, "field 'tvTeamRate'", TextView.class);
    HistoryFieldFragment.ivField = Utils.findRequiredViewAsType(source, R.id.ivField, "field 'ivField'", ImageView.class);
    fabBackView = Utils.findRequiredView(source, R.id.fabBack, "method 'onfabBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // onfabBack once.
    fabBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfabBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFieldFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltForward = null;
    target.ltDefender1 = null;
    target.ltDefender2 = null;
    target.ltMidfielder1 = null;
    target.ltMidfielder2 = null;
    target.ltGoalkeeper = null;
    target.tvTeamPoints = null;
    target.tvTeamRate = null;
    target.ivField = null;

    // The listener reads this binding's target, which is now null, so it is removed before any
    // further click can reach it.
    fabBackView.setOnClickListener(null);
    fabBackView = null;
  }
}
