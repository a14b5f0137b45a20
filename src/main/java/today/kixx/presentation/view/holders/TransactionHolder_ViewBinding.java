/*
 * Resolves the four transaction row views onto a TransactionHolder and nulls them on unbind.
 * Creating the binding performs the lookups, and calling unbind twice throws because the first
 * call clears target.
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

public class TransactionHolder_ViewBinding implements Unbinder {
  private TransactionHolder target;

  @UiThread
  public TransactionHolder_ViewBinding(TransactionHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtLeague = Utils.findRequiredViewAsType(source, R.id.txtLeague, "field 'txtLeague'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    // imgCup must be an ImageView and the other three must be TextViews, or the lookup throws
    // naming the field.
    target.imgCup = Utils.findRequiredViewAsType(source, R.id.imgCup, "field 'imgCup'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtLeague = null;
    target.txtBalance = null;
    target.imgCup = null;
  }
}
