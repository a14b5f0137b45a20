/*
 * Fills every view field of ExperienceEventHolder from a row view by id. A lookup fails at once,
 * with a message naming the field, if its view is missing or has the wrong type. It also connects
 * the toggle label to onShowDetails through a debounced listener. unbind undoes all of this and
 * may run only once.
 */
package today.kixx.presentation.view.holders;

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

public class ExperienceEventHolder_ViewBinding implements Unbinder {
  private ExperienceEventHolder target;

  /**
   * Keeps the toggle label view so unbind can remove its click listener after the holder's own
   * field has been nulled.
   */
  private View view2131296848;

  @UiThread
  public ExperienceEventHolder_ViewBinding(final ExperienceEventHolder target, View source) {
    this.target = target;

    // Temporary reference for the one view that needs both a field and a click handler.
    View view;
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.ivTeam = Utils.findRequiredViewAsType(source, R.id.iv_team, "field 'ivTeam'", ImageView.class);
    target.tvTournamentName = Utils.findRequiredViewAsType(source, R.id.tv_tournament_name, "field 'tvTournamentName'", TextView.class);
    target.tvWins = Utils.findRequiredViewAsType(source, R.id.tv_wins, "field 'tvWins'", TextView.class);
    target.tvWinMessage = Utils.findRequiredViewAsType(source, R.id.tv_win_message, "field 'tvWinMessage'", TextView.class);
    target.gtvExp = Utils.findRequiredViewAsType(source, R.id.gtv_exp, "field 'gtvExp'", TextView.class);
    target.gtvMoney = Utils.findRequiredViewAsType(source, R.id.gtv_money, "field 'gtvMoney'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // The view is looked up once and cast separately, so the same view can fill tvShowDetails and
    // also receive the click handler. The message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_show_details, "field 'tvShowDetails' and method 'onShowDetails'");
    target.tvShowDetails = Utils.castView(view, R.id.tv_show_details, "field 'tvShowDetails'", TextView.class);
    view2131296848 = view;
    // Debounced, so a burst of taps is filtered before it reaches onShowDetails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDetails();
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.ivFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
    target.ivTwitter = Utils.findRequiredViewAsType(source, R.id.iv_twitter, "field 'ivTwitter'", ImageView.class);
    target.ivVK = Utils.findRequiredViewAsType(source, R.id.iv_vk, "field 'ivVK'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    ExperienceEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeagueName = null;
    target.ivTeam = null;
    target.tvTournamentName = null;
    target.tvWins = null;
    target.tvWinMessage = null;
    target.gtvExp = null;
    target.gtvMoney = null;
    target.llDetails = null;
    target.llHeader = null;
    target.tvShowDetails = null;
    target.tvStartDate = null;
    target.tvDismiss = null;
    target.ivFacebook = null;
    target.ivTwitter = null;
    target.ivVK = null;

    // The toggle view is reached through the saved reference because the holder's field was
    // already nulled above.
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
