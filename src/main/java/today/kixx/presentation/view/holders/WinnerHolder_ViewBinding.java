/*
 * Looks up the six WinnerHolder views by id, checks each against its declared type, and stores
 * them in the holder's public fields. Unbind nulls them all and detaches the holder from this
 * binding.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class WinnerHolder_ViewBinding implements Unbinder {
  private WinnerHolder target;

  @UiThread
  public WinnerHolder_ViewBinding(WinnerHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, so a
    // layout lacking any of these views fails at construction.
    target.imgCup = Utils.findRequiredViewAsType(source, R.id.img_cup, "field 'imgCup'", ImageView.class);
    target.txtLeagueName = Utils.findRequiredViewAsType(source, R.id.txt_league_name, "field 'txtLeagueName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtLeague = Utils.findRequiredViewAsType(source, R.id.txt_league, "field 'txtLeague'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.ltContainer = Utils.findRequiredViewAsType(source, R.id.lt_container, "field 'ltContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WinnerHolder target = this.target;
    // A repeated unbind throws here rather than doing nothing, since the first pass nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCup = null;
    target.txtLeagueName = null;
    target.txtDate = null;
    target.txtLeague = null;
    target.txtMoney = null;
    target.ltContainer = null;
  }
}
