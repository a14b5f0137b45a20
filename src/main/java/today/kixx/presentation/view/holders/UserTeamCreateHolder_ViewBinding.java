/*
 * Fills the holder's tvCreate field from the item view and clears it on unbind. The lookup fails
 * if the tv_create view is missing or is not an AppCompatButton.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class UserTeamCreateHolder_ViewBinding implements Unbinder {
  private UserTeamCreateHolder target;

  @UiThread
  public UserTeamCreateHolder_ViewBinding(UserTeamCreateHolder target, View source) {
    this.target = target;

    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    UserTeamCreateHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreate = null;
  }
}
