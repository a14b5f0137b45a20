/*
 * Copies an AchivementHolder's three views out of a source view and clears them on unbind; target
 * is kept only so unbind can reach the holder again.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class AchivementHolder_ViewBinding implements Unbinder {
  private AchivementHolder target;

  public AchivementHolder_ViewBinding(AchivementHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // the message.
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.ivSticker, "field 'ivSticker'", ImageView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    AchivementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind fail at the check above.
    this.target = null;

    target.ivSticker = null;
    target.tvCaption = null;
    target.tvText = null;
  }
}
