/*
 * Assigns each of HistoryTeamHolder's fifteen view fields from the row view by id. Fields typed as
 * TextView or ImageView use findRequiredViewAsType, which also checks the class. Fields typed as
 * plain View use findRequiredView, which checks only that the view exists. Either call throws with
 * the quoted field name in its message. No click handlers are attached here, because the holder
 * sets its own.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class HistoryTeamHolder_ViewBinding implements Unbinder {
  private HistoryTeamHolder target;

  @UiThread
  public HistoryTeamHolder_ViewBinding(HistoryTeamHolder target, View source) {
    this.target = target;

    // tvDateHeader is declared as View, so only its presence is checked.
    target.tvDateHeader = Utils.findRequiredView(source, R.id.tv_date_header, "field 'tvDateHeader'");
    target.tvDateAgo = Utils.findRequiredViewAsType(source, R.id.tv_date_ago, "field 'tvDateAgo'", TextView.class);
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.tvPlayersAside = Utils.findRequiredViewAsType(source, R.id.tv_players_aside, "field 'tvPlayersAside'", TextView.class);
    target.vTourmanetColor = Utils.findRequiredView(source, R.id.v_tourmanet_color, "field 'vTourmanetColor'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLeagueLongName = Utils.findRequiredViewAsType(source, R.id.tv_league_long_name, "field 'tvLeagueLongName'", TextView.class);
    target.tvTournamentName = Utils.findRequiredViewAsType(source, R.id.tv_tournament_name, "field 'tvTournamentName'", TextView.class);
    // The id txt_prize fills the field tvPrize, and the error message quotes the field name rather
    // than the id.
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.txt_prize, "field 'tvPrize'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llCancelled = Utils.findRequiredView(source, R.id.ll_cancelled, "field 'llCancelled'");
    target.txtEuroBadge = Utils.findRequiredView(source, R.id.txt_euro_badge, "field 'txtEuroBadge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling all fifteen fields makes any repeat call throw.
    HistoryTeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateHeader = null;
    target.tvDateAgo = null;
    target.llContent = null;
    target.tvPlayersAside = null;
    target.vTourmanetColor = null;
    target.ivLogo = null;
    target.tvDate = null;
    target.tvLeagueLongName = null;
    target.tvTournamentName = null;
    target.tvPrize = null;
    target.tvExp = null;
    target.tvRate = null;
    target.llBottom = null;
    target.llCancelled = null;
    target.txtEuroBadge = null;
  }
}
