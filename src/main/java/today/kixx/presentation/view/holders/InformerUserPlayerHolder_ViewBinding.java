/*
 * Resolves the five view fields of an InformerUserPlayerHolder from a source view by resource id
 * and releases them in unbind(). It uses the same ids as the text informer item. Construction
 * stops on the first id that is missing or has the wrong class.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class InformerUserPlayerHolder_ViewBinding implements Unbinder {
  private InformerUserPlayerHolder target;

  public InformerUserPlayerHolder_ViewBinding(InformerUserPlayerHolder target, View source) {
    this.target = target;

    // Plain View lookup for cvContent. The other lookups are cast-checked.
    target.cvContent = Utils.findRequiredView(source, R.id.cv_content, "field 'cvContent'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.gtvCaption = Utils.findRequiredViewAsType(source, R.id.gtv_caption, "field 'gtvCaption'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    InformerUserPlayerHolder target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContent = null;
    target.ivClose = null;
    target.gtvCaption = null;
    target.tvText = null;
    target.tvButton = null;
  }
}
