/*
 * Fills ValueHolder.txtValue from the item view and nulls it on unbind. The lookup fails if
 * txt_value is missing or is not a TextView, and a second unbind throws IllegalStateException.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class ValueHolder_ViewBinding implements Unbinder {
  private ValueHolder target;

  @UiThread
  public ValueHolder_ViewBinding(ValueHolder target, View source) {
    this.target = target;

    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ValueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtValue = null;
  }
}
