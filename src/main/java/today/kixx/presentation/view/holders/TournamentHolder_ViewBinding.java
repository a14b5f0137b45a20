/*
 * Binds the tournament name, the leagues-amount text and the ltField layout onto a
 * TournamentHolder, and releases them on unbind. The holder's constructor relies on ltField being
 * set here before it attaches its click listener.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class TournamentHolder_ViewBinding implements Unbinder {
  private TournamentHolder target;

  @UiThread
  public TournamentHolder_ViewBinding(TournamentHolder target, View source) {
    this.target = target;

    target.tvTournamentName = Utils.findRequiredViewAsType(source, R.id.tvTournamentName, "field 'tvTournamentName'", TextView.class);
    target.tvLeaguesAmount = Utils.findRequiredViewAsType(source, R.id.tvLeaguesAmount, "field 'tvLeaguesAmount'", TextView.class);
    // ltField is fetched as a plain View, so any view class with that id satisfies it; a missing
    // id still throws.
    target.ltField = Utils.findRequiredView(source, R.id.ltField, "field 'ltField'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTournamentName = null;
    target.tvLeaguesAmount = null;
    target.ltField = null;
  }
}
