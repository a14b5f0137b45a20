/*
 * Wires a StatisticHolder's six TextView fields to the views with matching ids inside the row
 * view, and clears them again on unbind. The constructor must run before the holder's fields are
 * read, and each binding can be unbound only once.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class StatisticHolder_ViewBinding implements Unbinder {
  private StatisticHolder target;

  @UiThread
  public StatisticHolder_ViewBinding(StatisticHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks that id or the view there is
    // not a TextView. A layout change therefore fails at bind time rather than as a later null.
    target.txtXP = Utils.findRequiredViewAsType(source, R.id.txtXP, "field 'txtXP'", TextView.class);
    target.txtXpLastWeek = Utils.findRequiredViewAsType(source, R.id.txtXpLastWeek, "field 'txtXpLastWeek'", TextView.class);
    target.txtGames = Utils.findRequiredViewAsType(source, R.id.txtGames, "field 'txtGames'", TextView.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txtLevel, "field 'txtLevel'", TextView.class);
    target.txtWins = Utils.findRequiredViewAsType(source, R.id.txtWins, "field 'txtWins'", TextView.class);
    target.txtXpToNextLevel = Utils.findRequiredViewAsType(source, R.id.txtXpToNextLevel, "field 'txtXpToNextLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtXP = null;
    target.txtXpLastWeek = null;
    target.txtGames = null;
    target.txtLevel = null;
    target.txtWins = null;
    target.txtXpToNextLevel = null;
  }
}
