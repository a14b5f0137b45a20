/*
 * Connects HistoryLeagueFragment's view fields to the views of an inflated layout, and later
 * releases them. The constructor looks up each id in the source view and assigns the result to the
 * matching field. A missing id or a wrong view type makes the lookup throw, and the quoted field
 * name is included in that error. unbind clears every field so the fragment no longer holds views;
 * a second call throws because target is already null.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class HistoryLeagueFragment_ViewBinding implements Unbinder {
  private HistoryLeagueFragment target;

  @UiThread
  public HistoryLeagueFragment_ViewBinding(HistoryLeagueFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // header is declared as a plain View, so no type cast is checked for it.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.tvStartsIn = Utils.findRequiredViewAsType(source, R.id.tvStartsIn, "field 'tvStartsIn'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvLeagueLongName = Utils.findRequiredViewAsType(source, R.id.tvLeagueLongName, "field 'tvLeagueLongName'", TextView.class);
    target.tvPlayersAside = Utils.findRequiredViewAsType(source, R.id.tvPlayersAside, "field 'tvPlayersAside'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tvPrize, "field 'tvPrize'", TextView.class);
    target.tvPrizeFormat = Utils.findRequiredViewAsType(source, R.id.tvPrizeFormat, "field 'tvPrizeFormat'", TextView.class);
    target.tvEuroSign = Utils.findRequiredViewAsType(source, R.id.tvEuroSign, "field 'tvEuroSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryLeagueFragment target = this.target;
    // target serves as the bound flag: it is non-null from construction until the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.header = null;
    target.tvStartsIn = null;
    target.tvDate = null;
    target.tvInfo = null;
    target.tvLeagueLongName = null;
    target.tvPlayersAside = null;
    target.tvPrice = null;
    target.tvPrize = null;
    target.tvPrizeFormat = null;
    target.tvEuroSign = null;
  }
}
