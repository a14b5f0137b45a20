/*
 * Looks up each required child view of a ProfileActivity's root view and stores it in the
 * activity's fields. It also attaches a debounced click handler to the license row and collects
 * several money and account views into two lists. The constructor does every lookup at once, so a
 * missing view or a view of the wrong type fails at construction rather than on first use. unbind
 * reverses this by nulling every field it set and detaching the one listener it added, and it
 * works only once per binding.
 */
package today.kixx.presentation.view.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.onesignal.R;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.presentation.view.ui.GradientTextView;
import today.kixx.presentation.view.ui.progress.CircularProgress;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind treats a null here as a
   * repeated call.
   */
  private ProfileActivity target;

  /**
   * The license row view, kept so that unbind can remove the click listener attached to it.
   */
  private View view2131296557;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.pvPercents = Utils.findRequiredViewAsType(source, R.id.pv_percents, "field 'pvPercents'", CircularProgress.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvXP = Utils.findRequiredViewAsType(source, R.id.tv_xp, "field 'tvXP'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txtLevel'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", GradientTextView.class);
    target.tvMainAccMoney = Utils.findRequiredViewAsType(source, R.id.tv_main_acc_money, "field 'tvMainAccMoney'", TextView.class);
    target.tvBonusAccMoney = Utils.findRequiredViewAsType(source, R.id.tv_bonus_acc_money, "field 'tvBonusAccMoney'", TextView.class);
    target.tvMainAccLabel = Utils.findRequiredViewAsType(source, R.id.tv_main_acc_label, "field 'tvMainAccLabel'", TextView.class);
    target.tvBonusAccLabel = Utils.findRequiredViewAsType(source, R.id.tv_bonus_acc_label, "field 'tvBonusAccLabel'", TextView.class);
    target.tvEntryFeesLabel = Utils.findRequiredViewAsType(source, R.id.tv_entry_fees_label, "field 'tvEntryFeesLabel'", TextView.class);
    target.tvEntryFees = Utils.findRequiredViewAsType(source, R.id.tv_entry_fees, "field 'tvEntryFees'", TextView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", AppCompatButton.class);
    target.txtLicense = Utils.findRequiredViewAsType(source, R.id.txt_license, "field 'txtLicense'", TextView.class);
    target.txtLicenseDescription = Utils.findRequiredViewAsType(source, R.id.txt_license_description, "field 'txtLicenseDescription'", TextView.class);
    // Fetched untyped first so one lookup both fills ltLicense and receives the click listener;
    // the message names the field and the handler for the error case.
    view = Utils.findRequiredView(source, R.id.lt_license, "field 'ltLicense' and method 'onLicense'");
    target.ltLicense = Utils.castView(view, R.id.lt_license, "field 'ltLicense'", LinearLayout.class);
    view2131296557 = view;
    // ButterKnife's debouncing listener ignores clicks that closely follow an accepted one, so a
    // rapid double tap calls onLicense once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicense();
      }
    });
    // Views already bound to single fields are looked up again and grouped so the activity can act
    // on all of them at once; tv_real_money and btn_plus belong only to this group.
    target.moneyStateViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.tv_real_money, "field 'moneyStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_main_acc_label, "field 'moneyStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_main_acc_money, "field 'moneyStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_bonus_acc_label, "field 'moneyStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_bonus_acc_money, "field 'moneyStateViews'"), 
        Utils.findRequiredView(source, R.id.btn_plus, "field 'moneyStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_entry_fees_label, "field 'moneyStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_entry_fees, "field 'moneyStateViews'"));
    // A four-view subset of moneyStateViews in a different order: both labels first, then both
    // amounts.
    target.accStateViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.tv_main_acc_label, "field 'accStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_bonus_acc_label, "field 'accStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_main_acc_money, "field 'accStateViews'"), 
        Utils.findRequiredView(source, R.id.tv_bonus_acc_money, "field 'accStateViews'"));
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including both lists.
    target.tabs = null;
    target.pager = null;
    target.pvPercents = null;
    target.imgAvatar = null;
    target.tvXP = null;
    target.txtLevel = null;
    target.txtMoney = null;
    target.toolbar = null;
    target.tvRealMoney = null;
    target.tvMainAccMoney = null;
    target.tvBonusAccMoney = null;
    target.tvMainAccLabel = null;
    target.tvBonusAccLabel = null;
    target.tvEntryFeesLabel = null;
    target.tvEntryFees = null;
    target.btnPlus = null;
    target.txtLicense = null;
    target.txtLicenseDescription = null;
    target.ltLicense = null;
    target.moneyStateViews = null;
    target.accStateViews = null;

    // The license row is the only view that got a listener in the constructor, so it is the only
    // one detached.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
