/*
 * Fills ivAvatar, tvPlayerName and the package-private header field of a UserHolder from the row
 * view, and nulls all three on unbind. header must be bound here before UserHolder registers its
 * click listener on it.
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

public class UserHolder_ViewBinding implements Unbinder {
  private UserHolder target;

  @UiThread
  public UserHolder_ViewBinding(UserHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    // header is taken as a plain View, since the holder uses only its clicks and id.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvPlayerName = null;
    target.header = null;
  }
}
