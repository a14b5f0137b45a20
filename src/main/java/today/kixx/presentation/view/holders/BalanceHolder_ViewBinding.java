/*
 * Sets and later clears BalanceHolder's two text fields; the constructor looks both up in the
 * source view, and unbind may run only once.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class BalanceHolder_ViewBinding implements Unbinder {
  private BalanceHolder target;

  public BalanceHolder_ViewBinding(BalanceHolder target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a TextView.
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtHistory = Utils.findRequiredViewAsType(source, R.id.txtHistory, "field 'txtHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBalance = null;
    target.txtHistory = null;
  }
}
