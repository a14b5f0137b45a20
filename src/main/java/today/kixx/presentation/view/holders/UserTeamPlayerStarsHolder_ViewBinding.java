/*
 * Binds ltRating as a StarsView after the parent binding fills the common player fields. On unbind
 * it clears ltRating before the parent clears the rest.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import today.kixx.R;
import today.kixx.presentation.view.ui.StarsView;

public class UserTeamPlayerStarsHolder_ViewBinding extends UserTeamPlayerCommonHolder_ViewBinding {
  private UserTeamPlayerStarsHolder target;

  @UiThread
  public UserTeamPlayerStarsHolder_ViewBinding(UserTeamPlayerStarsHolder target, View source) {
    super(target, source);

    this.target = target;

    // Fails if lt_rating is missing or its view is not a StarsView.
    target.ltRating = Utils.findRequiredViewAsType(source, R.id.lt_rating, "field 'ltRating'", StarsView.class);
  }

  @Override
  public void unbind() {
    UserTeamPlayerStarsHolder target = this.target;
    // A second call throws here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltRating = null;

    super.unbind();
  }
}
