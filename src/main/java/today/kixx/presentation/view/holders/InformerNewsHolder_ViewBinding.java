/*
 * Fills the five view fields of an InformerNewsHolder by resource id and nulls them again in
 * unbind(). Every lookup is required, so the item layout must contain all five ids with the stated
 * classes, or the holder cannot be built.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import today.kixx.R;

public class InformerNewsHolder_ViewBinding implements Unbinder {
  private InformerNewsHolder target;

  public InformerNewsHolder_ViewBinding(InformerNewsHolder target, View source) {
    this.target = target;

    target.cvContent = Utils.findRequiredView(source, R.id.cv_content, "field 'cvContent'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.gtvCaption = Utils.findRequiredViewAsType(source, R.id.gtv_caption, "field 'gtvCaption'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // flPlayers is cast to the flexbox library's FlexboxLayout, so the layout must use that class.
    target.flPlayers = Utils.findRequiredViewAsType(source, R.id.fl_players, "field 'flPlayers'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    InformerNewsHolder target = this.target;
    // Guards against a second unbind() on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContent = null;
    target.ivClose = null;
    target.gtvCaption = null;
    target.tvText = null;
    target.flPlayers = null;
  }
}
