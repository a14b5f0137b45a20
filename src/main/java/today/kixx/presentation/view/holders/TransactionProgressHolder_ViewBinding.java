/*
 * Assigns the progress field of a TransactionProgressHolder from the row view and nulls it on
 * unbind.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class TransactionProgressHolder_ViewBinding implements Unbinder {
  private TransactionProgressHolder target;

  @UiThread
  public TransactionProgressHolder_ViewBinding(TransactionProgressHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with the progress id or if that view is not a ProgressBar.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionProgressHolder target = this.target;
    // A second unbind throws here instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
