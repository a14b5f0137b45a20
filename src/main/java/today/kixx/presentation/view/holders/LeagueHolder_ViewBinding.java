/*
 * Binds the eighteen views of a league card into a LeagueHolder by resource id and clears them in
 * unbind(). The lookups run in a fixed order and each one is required. The first id that is absent
 * from the layout, or bound to a view of another class, aborts construction with an exception
 * naming that field. The holder's constructor attaches its click listener only after this has
 * filled cvContent, ltTop and btnPlay.
 */
package today.kixx.presentation.view.holders;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class LeagueHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(). Its being null is the test for a repeated unbind().
   */
  private LeagueHolder target;

  public LeagueHolder_ViewBinding(LeagueHolder target, View source) {
    this.target = target;

    // cvContent and vTopLeague are declared as View, so both use the untyped lookup.
    target.cvContent = Utils.findRequiredView(source, R.id.cv_content, "field 'cvContent'");
    // ltTop must be a support-library ConstraintLayout to pass the type check.
    target.ltTop = Utils.findRequiredViewAsType(source, R.id.lt_top, "field 'ltTop'", ConstraintLayout.class);
    target.tvMinLvl = Utils.findRequiredViewAsType(source, R.id.tv_min_lvl, "field 'tvMinLvl'", TextView.class);
    target.txtLeagueName = Utils.findRequiredViewAsType(source, R.id.txt_league_name, "field 'txtLeagueName'", TextView.class);
    target.ivPlayersAside = Utils.findRequiredViewAsType(source, R.id.iv_players_aside, "field 'ivPlayersAside'", ImageView.class);
    target.tvTournamentName = Utils.findRequiredViewAsType(source, R.id.tv_tournament_name, "field 'tvTournamentName'", TextView.class);
    target.tvWinnersCount = Utils.findRequiredViewAsType(source, R.id.tv_winners_count, "field 'tvWinnersCount'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tvMembers'", TextView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
    target.txtUserCount = Utils.findRequiredViewAsType(source, R.id.txt_user_count, "field 'txtUserCount'", TextView.class);
    target.ltUsers = Utils.findRequiredViewAsType(source, R.id.lt_users, "field 'ltUsers'", LinearLayout.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtPrize = Utils.findRequiredViewAsType(source, R.id.txt_prize, "field 'txtPrize'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", AppCompatButton.class);
    // circleProgress is checked against ProgressBar, so any ProgressBar subclass in the layout
    // also passes.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", ProgressBar.class);
    target.txtEuroBadge = Utils.findRequiredViewAsType(source, R.id.txt_euro_badge, "field 'txtEuroBadge'", TextView.class);
    target.vTopLeague = Utils.findRequiredView(source, R.id.v_top_league, "field 'vTopLeague'");
  }

  @Override
  public void unbind() {
    LeagueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled. The local copy keeps the holder reachable
    // for the steps below.
    this.target = null;

    // Each field is nulled, so the holder no longer refers to any of the eighteen views after
    // unbind().
    target.cvContent = null;
    target.ltTop = null;
    target.tvMinLvl = null;
    target.txtLeagueName = null;
    target.ivPlayersAside = null;
    target.tvTournamentName = null;
    target.tvWinnersCount = null;
    target.txtDate = null;
    target.tvMembers = null;
    target.ltContainer = null;
    target.txtUserCount = null;
    target.ltUsers = null;
    target.txtValue = null;
    target.txtPrize = null;
    target.btnPlay = null;
    target.circleProgress = null;
    target.txtEuroBadge = null;
    target.vTopLeague = null;
  }
}
