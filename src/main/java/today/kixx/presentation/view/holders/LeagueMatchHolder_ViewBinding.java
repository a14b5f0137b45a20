/*
 * Fills the eight view fields of a LeagueMatchHolder from a source view by resource id and nulls
 * them in unbind(). All lookups are required and typed. The timer and callback fields are outside
 * its reach, and unbind() leaves them as they are.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;

public class LeagueMatchHolder_ViewBinding implements Unbinder {
  private LeagueMatchHolder target;

  public LeagueMatchHolder_ViewBinding(LeagueMatchHolder target, View source) {
    this.target = target;

    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    // Both team avatars must be CircleImageView from the circle image library. A plain ImageView
    // under these ids fails the check.
    target.ivLeftTeam = Utils.findRequiredViewAsType(source, R.id.iv_left_team, "field 'ivLeftTeam'", CircleImageView.class);
    target.tvLeftTeam = Utils.findRequiredViewAsType(source, R.id.tv_left_team, "field 'tvLeftTeam'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
    target.tvStartsAt = Utils.findRequiredViewAsType(source, R.id.tv_starts_at, "field 'tvStartsAt'", TextView.class);
    target.ivRightTeam = Utils.findRequiredViewAsType(source, R.id.iv_right_team, "field 'ivRightTeam'", CircleImageView.class);
    target.tvRightTeam = Utils.findRequiredViewAsType(source, R.id.tv_right_team, "field 'tvRightTeam'", TextView.class);
  }

  @Override
  public void unbind() {
    LeagueMatchHolder target = this.target;
    // unbind() on an already-released binding throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.ivLeftTeam = null;
    target.tvLeftTeam = null;
    target.tvScore = null;
    target.tvVs = null;
    target.tvStartsAt = null;
    target.ivRightTeam = null;
    target.tvRightTeam = null;
  }
}
