/*
 * Looks up eight views of a best-user informer item by resource id and stores them into the
 * matching fields of an InformerBestUserHolder. unbind() clears those fields again. The
 * constructor does every lookup at once, so a layout that lacks any id fails when the binding is
 * built, not at first use. unbind() can run once per instance.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;

public class InformerBestUserHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets this to null, which marks the binding as spent.
   */
  private InformerBestUserHolder target;

  public InformerBestUserHolder_ViewBinding(InformerBestUserHolder target, View source) {
    this.target = target;

    // cvContent is declared as a plain View, so the untyped lookup is used with no cast.
    target.cvContent = Utils.findRequiredView(source, R.id.cv_content, "field 'cvContent'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.gtvCaption = Utils.findRequiredViewAsType(source, R.id.gtv_caption, "field 'gtvCaption'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvWins = Utils.findRequiredViewAsType(source, R.id.tv_wins, "field 'tvWins'", TextView.class);
    target.tvTops = Utils.findRequiredViewAsType(source, R.id.tv_tops, "field 'tvTops'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  public void unbind() {
    InformerBestUserHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContent = null;
    target.ivClose = null;
    target.ivAvatar = null;
    target.gtvCaption = null;
    target.tvText = null;
    target.tvWins = null;
    target.tvTops = null;
    target.tvButton = null;
  }
}
