/*
 * Fills the avatar, title and content views of a RelatedPlayerHolder from its row and nulls them
 * on unbind. No listeners are attached here, because the holder sets its own row click listener.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;

public class RelatedPlayerHolder_ViewBinding implements Unbinder {
  private RelatedPlayerHolder target;

  @UiThread
  public RelatedPlayerHolder_ViewBinding(RelatedPlayerHolder target, View source) {
    this.target = target;

    // Throws if imgAvatar is missing or is not a CircleImageView, and likewise for tvTitle below.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // llContent is looked up without a type check, so any View is accepted.
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedPlayerHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvTitle = null;
    target.llContent = null;
  }
}
