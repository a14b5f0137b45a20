/*
 * Looks up each annotated view of a LeagueNewsHolder in the source view, stores it in the holder's
 * fields, and clears those fields again on unbind. Construction and unbind are paired: target is
 * kept only so unbind can reach the holder, and nulling it marks the binding as spent. The
 * listener the holder put on tvSource is not removed here.
 */
package today.kixx.presentation.view.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import today.kixx.R;

public class LeagueNewsHolder_ViewBinding implements Unbinder {
  private LeagueNewsHolder target;

  @UiThread
  public LeagueNewsHolder_ViewBinding(LeagueNewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view has another type.
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    target.tvPostedTime = Utils.findRequiredViewAsType(source, R.id.tv_posted_time, "field 'tvPostedTime'", TextView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.flPlayers = Utils.findRequiredViewAsType(source, R.id.fl_players, "field 'flPlayers'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueNewsHolder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNews = null;
    target.tvPostedTime = null;
    target.tvCaption = null;
    target.tvSource = null;
    target.flPlayers = null;
  }
}
