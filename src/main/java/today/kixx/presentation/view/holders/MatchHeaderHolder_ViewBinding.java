/*
 * Fills a MatchHeaderHolder's txtHomeTeam and ltField from the source view, failing with
 * IllegalStateException if either id is absent or mistyped, and clears both fields on unbind.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class MatchHeaderHolder_ViewBinding implements Unbinder {
  private MatchHeaderHolder target;

  @UiThread
  public MatchHeaderHolder_ViewBinding(MatchHeaderHolder target, View source) {
    this.target = target;

    target.txtHomeTeam = Utils.findRequiredViewAsType(source, R.id.txtHomeTeam, "field 'txtHomeTeam'", TextView.class);
    target.ltField = Utils.findRequiredViewAsType(source, R.id.ltField, "field 'ltField'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchHeaderHolder target = this.target;
    // Guards against a repeated unbind: target is null once the first call has run, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHomeTeam = null;
    target.ltField = null;
  }
}
