/*
 * Fills a PlayerNewsHolder's four news views from the source view and nulls them on unbind. The
 * click listeners on the caption and source belong to the holder and are not touched here.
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

public class PlayerNewsHolder_ViewBinding implements Unbinder {
  private PlayerNewsHolder target;

  @UiThread
  public PlayerNewsHolder_ViewBinding(PlayerNewsHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when an id is missing or the view is not of
    // the requested class.
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvPostedTime = Utils.findRequiredViewAsType(source, R.id.tv_posted_time, "field 'tvPostedTime'", TextView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerNewsHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNews = null;
    target.tvPostedTime = null;
    target.tvCaption = null;
    target.tvSource = null;
  }
}
