/*
 * Fills a TeamHolder's tvName, ivImage and ltTeam from the row view and nulls them on unbind.
 * Binding has to finish before TeamHolder attaches its click listener to ltTeam.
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

public class TeamHolder_ViewBinding implements Unbinder {
  private TeamHolder target;

  @UiThread
  public TeamHolder_ViewBinding(TeamHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // ltTeam is looked up as a plain View, so any view class with that id is accepted; only a
    // missing id throws.
    target.ltTeam = Utils.findRequiredView(source, R.id.ltTeam, "field 'ltTeam'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImage = null;
    target.ltTeam = null;
  }
}
