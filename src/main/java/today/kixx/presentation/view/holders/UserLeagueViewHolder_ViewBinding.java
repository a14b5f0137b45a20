/*
 * Binds the six views of a user league child row onto a UserLeagueViewHolder and nulls them on
 * unbind. After the first unbind, a second one throws.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class UserLeagueViewHolder_ViewBinding implements Unbinder {
  private UserLeagueViewHolder target;

  @UiThread
  public UserLeagueViewHolder_ViewBinding(UserLeagueViewHolder target, View source) {
    this.target = target;

    // vSubItem is fetched as a plain View because the holder only attaches a click listener to it.
    // The other five lookups are typed and throw if a view has a different class.
    target.vSubItem = Utils.findRequiredView(source, R.id.vSubItem, "field 'vSubItem'");
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tvLeagueName, "field 'tvLeagueName'", TextView.class);
    target.ivTeam = Utils.findRequiredViewAsType(source, R.id.ivTeam, "field 'ivTeam'", ImageView.class);
    target.tvTournamentName = Utils.findRequiredViewAsType(source, R.id.tvTournamentName, "field 'tvTournamentName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtEuroBadge = Utils.findRequiredViewAsType(source, R.id.txtEuroBadge, "field 'txtEuroBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLeagueViewHolder target = this.target;
    // The null check makes a repeat unbind throw instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSubItem = null;
    target.tvLeagueName = null;
    target.ivTeam = null;
    target.tvTournamentName = null;
    target.txtStatus = null;
    target.txtEuroBadge = null;
  }
}
