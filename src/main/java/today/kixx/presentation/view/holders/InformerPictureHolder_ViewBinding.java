/*
 * Looks up the content view, image and button of a picture informer item and stores them in an
 * InformerPictureHolder. unbind() clears the three fields and can be called only once.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class InformerPictureHolder_ViewBinding implements Unbinder {
  private InformerPictureHolder target;

  public InformerPictureHolder_ViewBinding(InformerPictureHolder target, View source) {
    this.target = target;

    // Untyped lookup, because cvContent is declared as View. The other two lookups are checked
    // against their classes.
    target.cvContent = Utils.findRequiredView(source, R.id.cv_content, "field 'cvContent'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    InformerPictureHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContent = null;
    target.ivImage = null;
    target.tvButton = null;
  }
}
