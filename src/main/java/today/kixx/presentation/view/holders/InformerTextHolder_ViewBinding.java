/*
 * Binds the five views of a text informer item into an InformerTextHolder by resource id, and
 * unbinds them by nulling each field. The constructor fails on the first absent or mistyped view
 * and names the field in the error message.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class InformerTextHolder_ViewBinding implements Unbinder {
  private InformerTextHolder target;

  public InformerTextHolder_ViewBinding(InformerTextHolder target, View source) {
    this.target = target;

    // cvContent needs no cast, since its field type is View.
    target.cvContent = Utils.findRequiredView(source, R.id.cv_content, "field 'cvContent'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.gtvCaption = Utils.findRequiredViewAsType(source, R.id.gtv_caption, "field 'gtvCaption'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    InformerTextHolder target = this.target;
    // unbind() is one-shot: a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContent = null;
    target.ivClose = null;
    target.gtvCaption = null;
    target.tvText = null;
    target.tvButton = null;
  }
}
