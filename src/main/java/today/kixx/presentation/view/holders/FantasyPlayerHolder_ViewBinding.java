/*
 * Looks up each of FantasyPlayerHolder's four views by id and throws, naming the field, if one is
 * missing. unbind clears all four fields.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class FantasyPlayerHolder_ViewBinding implements Unbinder {
  private FantasyPlayerHolder target;

  @UiThread
  public FantasyPlayerHolder_ViewBinding(FantasyPlayerHolder target, View source) {
    this.target = target;

    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerPoints = Utils.findRequiredViewAsType(source, R.id.tv_player_points, "field 'tvPlayerPoints'", TextView.class);
    // Fields declared as plain View need no class check, so findRequiredView is used with no cast.
    target.vMargin = Utils.findRequiredView(source, R.id.v_margin, "field 'vMargin'");
    target.header = Utils.findRequiredView(source, R.id.ll_content, "field 'header'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a second call throws.
    FantasyPlayerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlayerName = null;
    target.tvPlayerPoints = null;
    target.vMargin = null;
    target.header = null;
  }
}
