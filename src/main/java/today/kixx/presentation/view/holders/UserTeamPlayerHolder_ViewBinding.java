/*
 * Binds the extra player-row views after the parent binding has filled the common ones. On unbind
 * it clears the extra fields before handing off to the parent.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import today.kixx.R;

public class UserTeamPlayerHolder_ViewBinding extends UserTeamPlayerCommonHolder_ViewBinding {
  private UserTeamPlayerHolder target;

  @UiThread
  public UserTeamPlayerHolder_ViewBinding(UserTeamPlayerHolder target, View source) {
    // Fills imgPlayer, txtPlayerName, tvAmplua and txtHomeTeam before the fields below.
    super(target, source);

    this.target = target;

    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", ViewGroup.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.llEvents = Utils.findRequiredViewAsType(source, R.id.ll_events, "field 'llEvents'", LinearLayout.class);
    target.tvEvents = Utils.findRequiredViewAsType(source, R.id.tv_events, "field 'tvEvents'", TextView.class);
    // llInfo is declared as a plain View, so the untyped lookup suffices.
    target.llInfo = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
  }

  @Override
  public void unbind() {
    UserTeamPlayerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltContainer = null;
    target.tvPoints = null;
    target.llEvents = null;
    target.tvEvents = null;
    target.llInfo = null;

    // Runs last, after this level's target is nulled; the parent then clears the common fields and
    // makes its own repeated-call check.
    super.unbind();
  }
}
