/*
 * Resolves the eight views a LuckyPlayerHolder declares from the source view into its fields, and
 * nulls them on unbind so the holder stops referencing the row's views. The lookup order differs
 * from the field order in the holder. This has no effect, since each lookup is independent of the
 * others.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class LuckyPlayerHolder_ViewBinding implements Unbinder {
  private LuckyPlayerHolder target;

  @UiThread
  public LuckyPlayerHolder_ViewBinding(LuckyPlayerHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // cannot be cast to the stated class.
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txtPlayerName'", TextView.class);
    target.txtTeam = Utils.findRequiredViewAsType(source, R.id.txt_team, "field 'txtTeam'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.tvTrophiesWon = Utils.findRequiredViewAsType(source, R.id.tv_trophies_won, "field 'tvTrophiesWon'", TextView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.imgCup = Utils.findRequiredViewAsType(source, R.id.img_cup, "field 'imgCup'", ImageView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.ltContainer, "field 'ltContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyPlayerHolder target = this.target;
    // unbind works once; target doubles as the already-unbound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPlayerName = null;
    target.txtTeam = null;
    target.txtPosition = null;
    target.txtPoint = null;
    target.tvTrophiesWon = null;
    target.imgPlayer = null;
    target.imgCup = null;
    target.ltContainer = null;
  }
}
