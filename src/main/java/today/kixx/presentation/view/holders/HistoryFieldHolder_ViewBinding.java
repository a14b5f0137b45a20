/*
 * Binds HistoryFieldHolder's three views by id with class checks, failing with the field name when
 * a view is missing or has the wrong type. unbind clears them.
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

public class HistoryFieldHolder_ViewBinding implements Unbinder {
  private HistoryFieldHolder target;

  @UiThread
  public HistoryFieldHolder_ViewBinding(HistoryFieldHolder target, View source) {
    this.target = target;

    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txtPlayerName'", TextView.class);
    target.tvFantasyPoints = Utils.findRequiredViewAsType(source, R.id.tv_fantasy_points, "field 'tvFantasyPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once. The target is dropped before the fields are cleared, so a second
    // call hits the null check and throws.
    HistoryFieldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer = null;
    target.txtPlayerName = null;
    target.tvFantasyPoints = null;
  }
}
