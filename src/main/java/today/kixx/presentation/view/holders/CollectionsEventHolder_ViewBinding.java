/*
 * Binds a CollectionsEventHolder to its layout: two text views go into the holder's fields, and
 * the Explore button gets a debounced listener calling onExplore. unbind undoes both and refuses
 * to run twice.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class CollectionsEventHolder_ViewBinding implements Unbinder {
  private CollectionsEventHolder target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View onExploreView;

  public CollectionsEventHolder_ViewBinding(final CollectionsEventHolder target, View source) {
    this.target = target;

    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtTypeDescription = Utils.findRequiredViewAsType(source, R.id.txtTypeDescription, "field 'txtTypeDescription'", TextView.class);
    // Required, so a layout without this id fails here, even though the button is never stored on
    // the holder.
    View view = Utils.findRequiredView(source, R.id.btnExplore, "method 'onExplore'");
    onExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExplore();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionsEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtType = null;
    target.txtTypeDescription = null;

    // Detaching the listener drops its hold on the holder.
    onExploreView.setOnClickListener(null);
    onExploreView = null;
  }
}
