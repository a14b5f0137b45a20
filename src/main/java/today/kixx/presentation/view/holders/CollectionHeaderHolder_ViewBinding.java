/*
 * Looks up CollectionHeaderHolder's title and description views in the source view and assigns
 * them; unbind nulls both fields and the target, and throws if called again.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class CollectionHeaderHolder_ViewBinding implements Unbinder {
  private CollectionHeaderHolder target;

  public CollectionHeaderHolder_ViewBinding(CollectionHeaderHolder target, View source) {
    this.target = target;

    // Throws when an id is missing or the view is not a TextView, naming the field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
  }
}
