/*
 * Connects a UserTeamFragment to the views of its inflated layout and later undoes that link. The
 * constructor looks up each bound id in the source view, casting where a type is declared, and
 * attaches debouncing click listeners to fabPlay and flLeague that call showField and showLeague.
 * It keeps those two clickable views so that unbind can remove their listeners, and unbind nulls
 * every bound field so the fragment holds no views afterward.
 */
package today.kixx.presentation.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import today.kixx.R;

public class UserTeamFragment_ViewBinding implements Unbinder {
  private UserTeamFragment target;

  /**
   * Kept so that unbind can detach the fabPlay listener.
   */
  private View view2131296424;

  /**
   * Kept so that unbind can detach the flLeague listener.
   */
  private View view2131296546;

  @UiThread
  public UserTeamFragment_ViewBinding(final UserTeamFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws, and the quoted text names the field in the
    // message.
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tvLeagueName, "field 'tvLeagueName'", TextView.class);
    target.tvStatsReady = Utils.findRequiredViewAsType(source, R.id.tvStatsReady, "field 'tvStatsReady'", TextView.class);
    target.llEnded = Utils.findRequiredView(source, R.id.llEnded, "field 'llEnded'");
    target.tvTeamPoints = Utils.findRequiredViewAsType(source, R.id.tvTeamPoints, "field 'tvTeamPoints'", TextView.class);
    target.tvTeamRate = Utils.findRequiredViewAsType(source, R.id.tvTeamRate, "field 'tvTeamRate'", TextView.class);
    target.tvTitleTeamPrize = Utils.findRequiredViewAsType(source, R.id.tvTitleTeamPrize, "field 'tvTitleTeamPrize'", TextView.class);
    target.tvTeamPrize = Utils.findRequiredViewAsType(source, R.id.tvTeamPrize, "field 'tvTeamPrize'", TextView.class);
    target.llFuture = Utils.findRequiredView(source, R.id.llFuture, "field 'llFuture'");
    target.tvStartsIn = Utils.findRequiredViewAsType(source, R.id.tvStartsIn, "field 'tvStartsIn'", TextView.class);
    target.tvTitlePrize = Utils.findRequiredViewAsType(source, R.id.tvTitlePrize, "field 'tvTitlePrize'", TextView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tvPrize, "field 'tvPrize'", TextView.class);
    target.tvWins = Utils.findRequiredViewAsType(source, R.id.tvWins, "field 'tvWins'", TextView.class);
    // fabPlay is both a field and a click target, so the view is found once, cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.fabPlay, "field 'fabPlay' and method 'showField'");
    target.fabPlay = Utils.castView(view, R.id.fabPlay, "field 'fabPlay'", FloatingActionButton.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showField();
      }
    });
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rvPlayers, "field 'rvPlayers'", RecyclerView.class);
    // flLeague only carries a click handler and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.flLeague, "method 'showLeague'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLeague();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTeamFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvLeagueName = null;
    target.tvStatsReady = null;
    target.llEnded = null;
    target.tvTeamPoints = null;
    target.tvTeamRate = null;
    target.tvTitleTeamPrize = null;
    target.tvTeamPrize = null;
    target.llFuture = null;
    target.tvStartsIn = null;
    target.tvTitlePrize = null;
    target.tvPrize = null;
    target.tvWins = null;
    target.fabPlay = null;
    target.rvPlayers = null;

    // The listeners are removed so that these views no longer call into the fragment.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
  }
}
