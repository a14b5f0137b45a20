/*
 * Binds the thirteen views that LeagueFragment's header, tabs, pager and play button use, and
 * nulls them on unbind. showLeague, setColors and the page listener use these fields without null
 * checks, so binding must finish before any rendering. unbind() clears the same set and fails if
 * it is called a second time.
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

import com.github.clans.fab.FloatingActionButton;

import today.kixx.R;

public class LeagueFragment_ViewBinding implements Unbinder {
  private LeagueFragment target;

  @UiThread
  public LeagueFragment_ViewBinding(LeagueFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // header is only given a background colour, so a plain View lookup with no type check is
    // enough.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.tvStartsIn = Utils.findRequiredViewAsType(source, R.id.tvStartsIn, "field 'tvStartsIn'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvLeagueLongName = Utils.findRequiredViewAsType(source, R.id.tvLeagueLongName, "field 'tvLeagueLongName'", TextView.class);
    target.tvPlayersAside = Utils.findRequiredViewAsType(source, R.id.tvPlayersAside, "field 'tvPlayersAside'", TextView.class);
    target.tvEuroSign = Utils.findRequiredViewAsType(source, R.id.tvEuroSign, "field 'tvEuroSign'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    target.tvPrizeFormat = Utils.findRequiredViewAsType(source, R.id.tv_prize_format, "field 'tvPrizeFormat'", TextView.class);
    // The layout must use the floating action button class imported here, or the type check
    // throws.
    target.fabPlay = Utils.findRequiredViewAsType(source, R.id.fab_play, "field 'fabPlay'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueFragment target = this.target;
    // Once target is null, a repeated unbind() throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code that still touches these fields, such as a pending timer tick writing
    // to tvStartsIn, would meet null.
    target.tabs = null;
    target.viewpager = null;
    target.header = null;
    target.tvStartsIn = null;
    target.tvDate = null;
    target.tvInfo = null;
    target.tvLeagueLongName = null;
    target.tvPlayersAside = null;
    target.tvEuroSign = null;
    target.tvPrice = null;
    target.tvPrize = null;
    target.tvPrizeFormat = null;
    target.fabPlay = null;
  }
}
