/*
 * Sets txtTransactionGroupHeader on its holder from the row view and nulls it on unbind. A second
 * unbind throws because target is already cleared.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class TransactionGroupHeaderHolder_ViewBinding implements Unbinder {
  private TransactionGroupHeaderHolder target;

  @UiThread
  public TransactionGroupHeaderHolder_ViewBinding(TransactionGroupHeaderHolder target,
      View source) {
    this.target = target;

    // The lookup throws, with the field name in its message, when the layout lacks that id or the
    // view is not a TextView.
    target.txtTransactionGroupHeader = Utils.findRequiredViewAsType(source, R.id.txtTransactionGroupHeader, "field 'txtTransactionGroupHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionGroupHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTransactionGroupHeader = null;
  }
}
