/*
 * Binds the ten views of a bonus informer item into an InformerBonusHolder by resource id and
 * releases them on unbind(). Each lookup is required and typed. A missing id, or a view that is
 * not of the given class, stops construction with an exception whose message carries the quoted
 * field name. unbind() runs at most once per binding and leaves every field null.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class InformerBonusHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Setting it to null is what lets a repeated unbind()
   * be detected.
   */
  private InformerBonusHolder target;

  public InformerBonusHolder_ViewBinding(InformerBonusHolder target, View source) {
    this.target = target;

    target.tvBonusDateDay = Utils.findRequiredViewAsType(source, R.id.tv_bonus_date_day, "field 'tvBonusDateDay'", TextView.class);
    target.tvBonusDateHour = Utils.findRequiredViewAsType(source, R.id.tv_bonus_date_hour, "field 'tvBonusDateHour'", TextView.class);
    target.tvBonusDateMinute = Utils.findRequiredViewAsType(source, R.id.tv_bonus_date_min, "field 'tvBonusDateMinute'", TextView.class);
    target.tvBonusDateDayLabel = Utils.findRequiredViewAsType(source, R.id.tv_bonus_date_day_label, "field 'tvBonusDateDayLabel'", TextView.class);
    target.tvBonusDateHourLabel = Utils.findRequiredViewAsType(source, R.id.tv_bonus_date_hour_label, "field 'tvBonusDateHourLabel'", TextView.class);
    target.tvBonusDateMinuteLabel = Utils.findRequiredViewAsType(source, R.id.tv_bonus_date_min_label, "field 'tvBonusDateMinuteLabel'", TextView.class);
    target.tvBonusText = Utils.findRequiredViewAsType(source, R.id.tv_bonus_text, "field 'tvBonusText'", TextView.class);
    target.tvBonusExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_bonus_expire_date, "field 'tvBonusExpireDate'", TextView.class);
    // The button is cast to AppCompatButton, so the layout must declare that class or a subclass
    // of it.
    target.btnAddFunds = Utils.findRequiredViewAsType(source, R.id.btn_add_funds, "field 'btnAddFunds'", AppCompatButton.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    InformerBonusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the holder even though the
    // holder itself lives on.
    this.target = null;

    target.tvBonusDateDay = null;
    target.tvBonusDateHour = null;
    target.tvBonusDateMinute = null;
    target.tvBonusDateDayLabel = null;
    target.tvBonusDateHourLabel = null;
    target.tvBonusDateMinuteLabel = null;
    target.tvBonusText = null;
    target.tvBonusExpireDate = null;
    target.btnAddFunds = null;
    target.imgClose = null;
  }
}
