/*
 * Looks up the four views a MatchHolder declares and assigns them to its fields, then sets the
 * same four fields to null on unbind. No listeners are attached here; the holder adds its own on
 * ltField.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class MatchHolder_ViewBinding implements Unbinder {
  private MatchHolder target;

  @UiThread
  public MatchHolder_ViewBinding(MatchHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException whose message names
    // the field.
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtHomeTeam = Utils.findRequiredViewAsType(source, R.id.txtHomeTeam, "field 'txtHomeTeam'", TextView.class);
    target.txtGuestTeam = Utils.findRequiredViewAsType(source, R.id.txtGuestTeam, "field 'txtGuestTeam'", TextView.class);
    target.ltField = Utils.findRequiredViewAsType(source, R.id.ltField, "field 'ltField'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPosition = null;
    target.txtHomeTeam = null;
    target.txtGuestTeam = null;
    target.ltField = null;
  }
}
