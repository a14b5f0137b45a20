/*
 * Binds the four common player-row views and clears them on unbind. Subclass bindings extend this
 * one: they call this constructor first and this unbind last, after clearing their own fields.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class UserTeamPlayerCommonHolder_ViewBinding implements Unbinder {
  /**
   * Subclass bindings keep their own target field, and this one is nulled only when super.unbind
   * runs.
   */
  private UserTeamPlayerCommonHolder target;

  @UiThread
  public UserTeamPlayerCommonHolder_ViewBinding(UserTeamPlayerCommonHolder target, View source) {
    this.target = target;

    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txtPlayerName'", TextView.class);
    target.tvAmplua = Utils.findRequiredViewAsType(source, R.id.tv_amplua, "field 'tvAmplua'", TextView.class);
    target.txtHomeTeam = Utils.findRequiredViewAsType(source, R.id.txt_home_team, "field 'txtHomeTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    UserTeamPlayerCommonHolder target = this.target;
    // Throws if the bindings were already cleared, so unbind works once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer = null;
    target.txtPlayerName = null;
    target.tvAmplua = null;
    target.txtHomeTeam = null;
  }
}
