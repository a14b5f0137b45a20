/*
 * Assigns AggHolder's two text views from the source view and nulls them on unbind, which works
 * once per binding object.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class AggHolder_ViewBinding implements Unbinder {
  private AggHolder target;

  public AggHolder_ViewBinding(AggHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not a TextView.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AggHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtType = null;
    target.txtValue = null;
  }
}
