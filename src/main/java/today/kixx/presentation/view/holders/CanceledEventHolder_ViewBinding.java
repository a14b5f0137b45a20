/*
 * Wires a CanceledEventHolder to its layout: five views are assigned to the holder's fields and
 * the OK button gets a listener that calls onOkay. unbind clears the fields, detaches that
 * listener, and may run only once.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class CanceledEventHolder_ViewBinding implements Unbinder {
  private CanceledEventHolder target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View onOkayView;

  public CanceledEventHolder_ViewBinding(final CanceledEventHolder target, View source) {
    this.target = target;

    target.txtLeagueName = Utils.findRequiredViewAsType(source, R.id.txtLeagueName, "field 'txtLeagueName'", TextView.class);
    target.txtTournamentName = Utils.findRequiredViewAsType(source, R.id.txtTournamentName, "field 'txtTournamentName'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    target.txtCorrection = Utils.findRequiredViewAsType(source, R.id.txtCorrection, "field 'txtCorrection'", TextView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.imgTeam, "field 'imgTeam'", ImageView.class);
    // The button is required but not stored on the holder, since only its click is bound.
    View view = Utils.findRequiredView(source, R.id.btnOkay, "method 'onOkay'");
    onOkayView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkay();
      }
    });
  }

  @Override
  public void unbind() {
    CanceledEventHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLeagueName = null;
    target.txtTournamentName = null;
    target.txtStartDate = null;
    target.txtCorrection = null;
    target.imgTeam = null;

    // Removing the listener drops its reference to the holder.
    onOkayView.setOnClickListener(null);
    onOkayView = null;
  }
}
