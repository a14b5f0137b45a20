/*
 * Binds txtTitle as a TextView and cbGroup as a CheckBox onto a TransactionHeaderHolder, then
 * clears both on unbind.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class TransactionHeaderHolder_ViewBinding implements Unbinder {
  private TransactionHeaderHolder target;

  @UiThread
  public TransactionHeaderHolder_ViewBinding(TransactionHeaderHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The typed lookup means a layout whose cbGroup is not a CheckBox fails here, rather than at
    // the first checked-state call.
    target.cbGroup = Utils.findRequiredViewAsType(source, R.id.cbGroup, "field 'cbGroup'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHeaderHolder target = this.target;
    // Calling unbind a second time throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.cbGroup = null;
  }
}
