/*
 * Fills ProgressHolder's pbProgress from the row view and clears it again on unbind. The binding
 * keeps a reference to its holder until unbind, and unbind may run only once.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class ProgressHolder_ViewBinding implements Unbinder {
  private ProgressHolder target;

  @UiThread
  public ProgressHolder_ViewBinding(ProgressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks pbProgress or if that view is not a
    // ProgressBar, so a mismatched layout fails at bind time.
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbProgress = null;
  }
}
