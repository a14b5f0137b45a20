/*
 * Looks up the fragment's six layout views by id in the inflated root and stores them in its
 * fields, then clears them again in unbind. ButterKnife.bind in onCreateView creates it. Each
 * lookup fails if the view is missing or has another type, and the quoted field name shows up in
 * that error.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class LeagueUsersFragment_ViewBinding implements Unbinder {
  private LeagueUsersFragment target;

  @UiThread
  public LeagueUsersFragment_ViewBinding(LeagueUsersFragment target, View source) {
    this.target = target;

    // The fields it fills are package-visible so that this class can assign them.
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rv_players, "field 'rvPlayers'", RecyclerView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.tvMaxMembers = Utils.findRequiredViewAsType(source, R.id.tv_max_members, "field 'tvMaxMembers'", TextView.class);
    target.tvLastChance = Utils.findRequiredViewAsType(source, R.id.tv_last_chance, "field 'tvLastChance'", TextView.class);
    target.tvWinMoney = Utils.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tvWinMoney'", TextView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueUsersFragment target = this.target;
    // unbind works only once; after the first call target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayers = null;
    target.tvMembers = null;
    target.tvMaxMembers = null;
    target.tvLastChance = null;
    target.tvWinMoney = null;
    target.ltContainer = null;
  }
}
