/*
 * Connects StatisticFragment's rvStatistic and llContent fields to the views with ids rv_statistic
 * and llContent, and is the Unbinder that ButterKnife.bind returns in onCreateView. unbind nulls
 * both fields and throws IllegalStateException if called twice; onDestroyView drops its reference
 * after a single call.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class StatisticFragment_ViewBinding implements Unbinder {
  private StatisticFragment target;

  @UiThread
  public StatisticFragment_ViewBinding(StatisticFragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes the lookup fail at bind time, not at first use.
    target.rvStatistic = Utils.findRequiredViewAsType(source, R.id.rv_statistic, "field 'rvStatistic'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    StatisticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStatistic = null;
    target.llContent = null;
  }
}
