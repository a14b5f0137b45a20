/*
 * Wires six views from the fragment's layout into fields of a HistoryLeagueUsersFragment and
 * clears them again. The constructor looks each view up by id and stores it in the target.
 * unbind() nulls the same six fields and drops its own target reference, so each binding can be
 * released only once.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class HistoryLeagueUsersFragment_ViewBinding implements Unbinder {
  private HistoryLeagueUsersFragment target;

  @UiThread
  public HistoryLeagueUsersFragment_ViewBinding(HistoryLeagueUsersFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view has a different type. The layout must therefore contain all six ids.
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rvPlayers, "field 'rvPlayers'", RecyclerView.class);
    target.tvTeamPoints = Utils.findRequiredViewAsType(source, R.id.tv_team_points, "field 'tvTeamPoints'", TextView.class);
    target.tvTeamRate = Utils.findRequiredViewAsType(source, R.id.tv_team_rate, "field 'tvTeamRate'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tvMembers, "field 'tvMembers'", TextView.class);
    target.tvTitleTeamPrize = Utils.findRequiredViewAsType(source, R.id.tv_title_team_prize, "field 'tvTitleTeamPrize'", TextView.class);
    target.tvTeamPrize = Utils.findRequiredViewAsType(source, R.id.tv_team_prize, "field 'tvTeamPrize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryLeagueUsersFragment target = this.target;
    // The target reference is nulled before the fields, so a second unbind() fails here instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayers = null;
    target.tvTeamPoints = null;
    target.tvTeamRate = null;
    target.tvMembers = null;
    target.tvTitleTeamPrize = null;
    target.tvTeamPrize = null;
  }
}
