/*
 * Connects the btnYep and txtLater views of a RegistrationEventHolder row to its onYep and onLater
 * methods. Each clickable view is kept in a field so that unbind can detach its listener later.
 * After unbind the binding holds neither the holder nor the views, and a second unbind throws.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class RegistrationEventHolder_ViewBinding implements Unbinder {
  private RegistrationEventHolder target;

  private View view2131296327;

  private View view2131296941;

  @UiThread
  public RegistrationEventHolder_ViewBinding(final RegistrationEventHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btnYep; the description string names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btnYep, "method 'onYep'");
    view2131296327 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a quick double tap calls onYep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYep();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLater, "method 'onLater'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationEventHolder target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the field is dropped, so the view no longer calls back into the
    // released holder.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
