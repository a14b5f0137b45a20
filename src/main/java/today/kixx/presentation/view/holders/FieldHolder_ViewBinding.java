/*
 * Fills FieldHolder's five view fields by id. Each lookup throws with the field name when the view
 * is absent or, for typed fields, is of another class. The player field is not touched. unbind
 * nulls the same five fields and refuses a second call.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.view.ui.StarsView;

public class FieldHolder_ViewBinding implements Unbinder {
  private FieldHolder target;

  @UiThread
  public FieldHolder_ViewBinding(FieldHolder target, View source) {
    this.target = target;

    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", CircleImageView.class);
    target.txtPlayerName = Utils.findRequiredViewAsType(source, R.id.txt_player_name, "field 'txtPlayerName'", TextView.class);
    // vRandomPlayer is a plain View, so only its presence is checked.
    target.vRandomPlayer = Utils.findRequiredView(source, R.id.v_random_player, "field 'vRandomPlayer'");
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.ltRating = Utils.findRequiredViewAsType(source, R.id.lt_rating, "field 'ltRating'", StarsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns any repeated unbind into an IllegalStateException.
    FieldHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlayer = null;
    target.txtPlayerName = null;
    target.vRandomPlayer = null;
    target.imgDelete = null;
    target.ltRating = null;
  }
}
