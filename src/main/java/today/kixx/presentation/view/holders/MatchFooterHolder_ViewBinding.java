/*
 * Finds txt_footer and imgLimit in the source view and stores them in a MatchFooterHolder,
 * throwing if either is missing or of another type. unbind nulls both fields and throws if called
 * a second time.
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

public class MatchFooterHolder_ViewBinding implements Unbinder {
  private MatchFooterHolder target;

  @UiThread
  public MatchFooterHolder_ViewBinding(MatchFooterHolder target, View source) {
    this.target = target;

    target.txtFooter = Utils.findRequiredViewAsType(source, R.id.txt_footer, "field 'txtFooter'", TextView.class);
    target.imgLimit = Utils.findRequiredViewAsType(source, R.id.imgLimit, "field 'imgLimit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind reach the exception above.
    this.target = null;

    target.txtFooter = null;
    target.imgLimit = null;
  }
}
