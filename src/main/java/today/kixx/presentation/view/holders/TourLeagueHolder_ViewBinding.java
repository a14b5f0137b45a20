/*
 * Assigns txtLeagueName and circleProgress on a TourLeagueHolder from the row view and nulls both
 * on unbind. It throws if either id is missing or the view there has the wrong type.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class TourLeagueHolder_ViewBinding implements Unbinder {
  private TourLeagueHolder target;

  @UiThread
  public TourLeagueHolder_ViewBinding(TourLeagueHolder target, View source) {
    this.target = target;

    target.txtLeagueName = Utils.findRequiredViewAsType(source, R.id.txtLeagueName, "field 'txtLeagueName'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourLeagueHolder target = this.target;
    // Copying target into a local first lets a second unbind be detected and rejected before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLeagueName = null;
    target.circleProgress = null;
  }
}
