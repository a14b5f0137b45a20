/*
 * Fills eleven FieldFragment view fields, nine LinearLayouts and two TextViews, from the inflated
 * layout by id, and clears them again on unbind. Each lookup throws if its view is missing or has
 * another type, and the message names the field, so a layout that drops an id fails at binding
 * time rather than later. No click listeners are set here, so the binding keeps no view references
 * of its own.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class FieldFragment_ViewBinding implements Unbinder {
  private FieldFragment target;

  @UiThread
  public FieldFragment_ViewBinding(FieldFragment target, View source) {
    this.target = target;

    // Field names and id numbers do not line up one to one; for example, ltDefender1 comes from
    // lt_field_2_defender and ltMidfielder2 from lt_field_1_midfielder, so check the id before
    // moving a field.
    target.ltForward = Utils.findRequiredViewAsType(source, R.id.lt_field_3_forward, "field 'ltForward'", LinearLayout.class);
    target.ltDefender1 = Utils.findRequiredViewAsType(source, R.id.lt_field_2_defender, "field 'ltDefender1'", LinearLayout.class);
    target.ltDefender2 = Utils.findRequiredViewAsType(source, R.id.lt_field_2_defender2, "field 'ltDefender2'", LinearLayout.class);
    target.ltMidfielder1 = Utils.findRequiredViewAsType(source, R.id.lt_field_2_midfielder, "field 'ltMidfielder1'", LinearLayout.class);
    target.ltMidfielder2 = Utils.findRequiredViewAsType(source, R.id.lt_field_1_midfielder, "field 'ltMidfielder2'", LinearLayout.class);
    target.ltGoalkeeper = Utils.findRequiredViewAsType(source, R.id.lt_field_1_goalkeeper, "field 'ltGoalkeeper'", LinearLayout.class);
    target.ltAny = Utils.findRequiredViewAsType(source, R.id.lt_field_any, "field 'ltAny'", LinearLayout.class);
    target.ltAnyInfo = Utils.findRequiredViewAsType(source, R.id.lt_field_any_info, "field 'ltAnyInfo'", LinearLayout.class);
    target.txtStars = Utils.findRequiredViewAsType(source, R.id.txt_stars, "field 'txtStars'", TextView.class);
    target.txtDisable = Utils.findRequiredViewAsType(source, R.id.txt_disable, "field 'txtDisable'", TextView.class);
    target.ltDisable = Utils.findRequiredViewAsType(source, R.id.lt_disable, "field 'ltDisable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldFragment target = this.target;
    // Guards against a second unbind; target is cleared before the fields so that the binding
    // stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltForward = null;
    target.ltDefender1 = null;
    target.ltDefender2 = null;
    target.ltMidfielder1 = null;
    target.ltMidfielder2 = null;
    target.ltGoalkeeper = null;
    target.ltAny = null;
    target.ltAnyInfo = null;
    target.txtStars = null;
    target.txtDisable = null;
    target.ltDisable = null;
  }
}
