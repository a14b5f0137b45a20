/*
 * Resolves the thirteen views of a user result row onto a UserResultHolder and nulls each of them
 * on unbind; a second unbind throws. The holder's constructor needs flExpand, tvPlayerName and
 * flContainer set here before it attaches listeners and builds its ConnectionUtils.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import today.kixx.R;

public class UserResultHolder_ViewBinding implements Unbinder {
  private UserResultHolder target;

  @UiThread
  public UserResultHolder_ViewBinding(UserResultHolder target, View source) {
    this.target = target;

    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tvUserNumber, "field 'tvUserNumber'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvUserRate = Utils.findRequiredViewAsType(source, R.id.tvUserRate, "field 'tvUserRate'", TextView.class);
    // rvFantasyPlayers is typed as RecyclerView, so the row layout must contain a nested list with
    // that id or binding throws.
    target.rvFantasyPlayers = Utils.findRequiredViewAsType(source, R.id.rvFantasyPlayers, "field 'rvFantasyPlayers'", RecyclerView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.header = Utils.findRequiredView(source, 2131296532, "field 'header'");
    target.llTeam = Utils.findRequiredView(source, R.id.llTeam, "field 'llTeam'");
    // llContent is looked up by the header id, so the view whose background setExpanded recolours
    // is the one carrying that id.
    target.llContent = Utils.findRequiredView(source, R.id.header, "field 'llContent'");
    // vBorder is a plain View because setExpanded needs only its background drawable.
    target.vBorder = Utils.findRequiredView(source, R.id.vBorder, "field 'vBorder'");
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.tvUserBet = Utils.findRequiredViewAsType(source, R.id.tvUserBet, "field 'tvUserBet'", TextView.class);
    target.flExpand = Utils.findRequiredView(source, R.id.flExpand, "field 'flExpand'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the null check above.
    this.target = null;

    target.tvUserNumber = null;
    target.ivAvatar = null;
    target.tvPlayerName = null;
    target.tvUserRate = null;
    target.rvFantasyPlayers = null;
    target.flContainer = null;
    target.header = null;
    target.llTeam = null;
    target.llContent = null;
    target.vBorder = null;
    target.ivExpand = null;
    target.tvUserBet = null;
    target.flExpand = null;
  }
}
