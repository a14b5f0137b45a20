/*
 * Binds InformerBestPlayerHolder's six view fields by id and throws with the field name if a view
 * is missing. Every field except the plain View cvContent also gets a class check. No click
 * listeners are set here, since the close listener is attached in the holder. unbind nulls the six
 * fields and can run only once.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;

public class InformerBestPlayerHolder_ViewBinding implements Unbinder {
  private InformerBestPlayerHolder target;

  @UiThread
  public InformerBestPlayerHolder_ViewBinding(InformerBestPlayerHolder target, View source) {
    this.target = target;

    target.cvContent = Utils.findRequiredView(source, R.id.cv_content, "field 'cvContent'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.gtvCaption = Utils.findRequiredViewAsType(source, R.id.gtv_caption, "field 'gtvCaption'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Dropping target before clearing the fields makes a second unbind throw.
    InformerBestPlayerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContent = null;
    target.ivClose = null;
    target.ivAvatar = null;
    target.gtvCaption = null;
    target.tvText = null;
    target.tvPoints = null;
  }
}
