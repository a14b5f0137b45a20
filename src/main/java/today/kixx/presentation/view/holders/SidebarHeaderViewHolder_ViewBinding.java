/*
 * Fills every single-view field of a SidebarHeaderViewHolder and builds its two view lists,
 * moneyStateViews and activateStateViews, from the row view. The same underlying views are looked
 * up more than once: btnPlus, the balance texts and the activate views appear both as fields and
 * as list members, so each list holds the same objects as the fields. Unbind nulls every field and
 * both lists and may run only once.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.view.ui.GradientTextView;
import today.kixx.presentation.view.ui.progress.CircularProgress;

public class SidebarHeaderViewHolder_ViewBinding implements Unbinder {
  private SidebarHeaderViewHolder target;

  @UiThread
  public SidebarHeaderViewHolder_ViewBinding(SidebarHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the field name in
    // the message identifies which one failed.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTitleXP = Utils.findRequiredViewAsType(source, R.id.holder_sidebar_header_tv_xp_title, "field 'tvTitleXP'", TextView.class);
    target.tvTitleLevel = Utils.findRequiredViewAsType(source, R.id.tvTitleLevel, "field 'tvTitleLevel'", TextView.class);
    target.tvXP = Utils.findRequiredViewAsType(source, R.id.tvXP, "field 'tvXP'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // top is fetched as a plain View, so any view type with that id is accepted.
    target.top = Utils.findRequiredView(source, R.id.holder_sidebar_header_ll_top, "field 'top'");
    target.pvPercents = Utils.findRequiredViewAsType(source, R.id.pvPercents, "field 'pvPercents'", CircularProgress.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tvRealMoney, "field 'tvRealMoney'", GradientTextView.class);
    target.tvMainAccMoney = Utils.findRequiredViewAsType(source, R.id.tvMainAccMoney, "field 'tvMainAccMoney'", TextView.class);
    target.tvBonusAccMoney = Utils.findRequiredViewAsType(source, R.id.tvBonusAccMoney, "field 'tvBonusAccMoney'", TextView.class);
    target.tvMainAccLabel = Utils.findRequiredViewAsType(source, R.id.tvMainAccLabel, "field 'tvMainAccLabel'", TextView.class);
    target.tvBonusAccLabel = Utils.findRequiredViewAsType(source, R.id.tvBonusAccLabel, "field 'tvBonusAccLabel'", TextView.class);
    target.tvActivateInfo = Utils.findRequiredViewAsType(source, R.id.tvActivateInfo, "field 'tvActivateInfo'", TextView.class);
    target.ltLicense = Utils.findRequiredViewAsType(source, R.id.ltLicense, "field 'ltLicense'", FrameLayout.class);
    target.btnActivate = Utils.findRequiredViewAsType(source, R.id.btnActivate, "field 'btnActivate'", AppCompatButton.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btnPlus, "field 'btnPlus'", AppCompatButton.class);
    target.txtLicense = Utils.findRequiredViewAsType(source, R.id.txtLicense, "field 'txtLicense'", TextView.class);
    // Utils.listOf builds the group in the order given here, which matches the @BindViews order on
    // the field.
    target.moneyStateViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.tvRealMoney, "field 'moneyStateViews'"),
        Utils.findRequiredView(source, R.id.tvMainAccLabel, "field 'moneyStateViews'"),
        Utils.findRequiredView(source, R.id.tvMainAccMoney, "field 'moneyStateViews'"),
        Utils.findRequiredView(source, R.id.tvBonusAccLabel, "field 'moneyStateViews'"),
        Utils.findRequiredView(source, R.id.tvBonusAccMoney, "field 'moneyStateViews'"),
        Utils.findRequiredView(source, R.id.btnPlus, "field 'moneyStateViews'"));
    // The activate group holds exactly two views, tvActivateInfo and btnActivate.
    target.activateStateViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.tvActivateInfo, "field 'activateStateViews'"),
        Utils.findRequiredView(source, R.id.btnActivate, "field 'activateStateViews'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    SidebarHeaderViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners are set here, since the holder attaches
    // its own click listeners.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTitleXP = null;
    target.tvTitleLevel = null;
    target.tvXP = null;
    target.tvLevel = null;
    target.tvMoney = null;
    target.top = null;
    target.pvPercents = null;
    target.tvRealMoney = null;
    target.tvMainAccMoney = null;
    target.tvBonusAccMoney = null;
    target.tvMainAccLabel = null;
    target.tvBonusAccLabel = null;
    target.tvActivateInfo = null;
    target.ltLicense = null;
    target.btnActivate = null;
    target.btnPlus = null;
    target.txtLicense = null;
    // The lists are dropped as well, so setHolderState after unbind would throw a
    // NullPointerException.
    target.moneyStateViews = null;
    target.activateStateViews = null;
  }
}
