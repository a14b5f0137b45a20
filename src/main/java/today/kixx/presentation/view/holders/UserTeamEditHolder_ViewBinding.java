/*
 * Looks up the edit holder's two buttons by id, stores them in its public fields, and nulls them
 * on unbind. A missing view, or a view of another type, makes the lookup fail.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class UserTeamEditHolder_ViewBinding implements Unbinder {
  private UserTeamEditHolder target;

  @UiThread
  public UserTeamEditHolder_ViewBinding(UserTeamEditHolder target, View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", AppCompatButton.class);
    target.tvAbodone = Utils.findRequiredViewAsType(source, R.id.tv_abodone, "field 'tvAbodone'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    UserTeamEditHolder target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvAbodone = null;
  }
}
