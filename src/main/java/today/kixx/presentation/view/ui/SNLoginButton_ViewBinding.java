/*
 * Looks up the text and icon views by id in the source view and stores them in the target's
 * fields; unbind nulls those fields and drops the target.
 */
package today.kixx.presentation.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

/**
 * Binds SNLoginButton's views. unbind() clears them and may be called only once.
 */
public class SNLoginButton_ViewBinding implements Unbinder {
  private SNLoginButton target;

  public SNLoginButton_ViewBinding(SNLoginButton target, View source) {
    this.target = target;

    // The quoted name labels the error raised when the id is absent or the view has another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SNLoginButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw at the check above.
    this.target = null;

    target.text = null;
    target.icon = null;
  }
}
