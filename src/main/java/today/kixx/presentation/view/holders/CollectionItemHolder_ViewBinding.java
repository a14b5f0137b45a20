/*
 * Fills CollectionItemHolder's three text views and reward image from the source view and clears
 * all four on unbind; the target field tracks whether the binding is still live.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class CollectionItemHolder_ViewBinding implements Unbinder {
  private CollectionItemHolder target;

  public CollectionItemHolder_ViewBinding(CollectionItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, with the quoted field
    // name in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtRepeatable = Utils.findRequiredViewAsType(source, R.id.txtRepeatable, "field 'txtRepeatable'", TextView.class);
    target.imgReward = Utils.findRequiredViewAsType(source, R.id.imgReward, "field 'imgReward'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectionItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.txtRepeatable = null;
    target.imgReward = null;
  }
}
