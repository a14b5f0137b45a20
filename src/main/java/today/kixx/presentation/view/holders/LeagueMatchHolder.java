/*
 * View holder for a league match row. It shows the date and time, two team avatars and names, a
 * score, a vs label and a start time. The constructor binds the views and stores the callback. The
 * holder also exposes a public CountDownTimer field, which it leaves null for outside code to set
 * and manage.
 */
package today.kixx.presentation.view.holders;

import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.LeagueMatchCallback;

public class LeagueMatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  @BindView(R.id.tv_date_time)
  public TextView tvDateTime;
  @BindView(R.id.iv_left_team)
  public CircleImageView ivLeftTeam;
  @BindView(R.id.tv_left_team)
  public TextView tvLeftTeam;
  @BindView(R.id.tv_score)
  public TextView tvScore;
  @BindView(R.id.tv_vs)
  public TextView tvVs;
  @BindView(R.id.tv_starts_at)
  public TextView tvStartsAt;
  @BindView(R.id.iv_right_team)
  public CircleImageView ivRightTeam;
  @BindView(R.id.tv_right_team)
  public TextView tvRightTeam;

  /**
   * Public and never set within this class, so it stays null until assigned elsewhere.
   */
  public CountDownTimer timer;

  private final LeagueMatchCallback callback;

  public LeagueMatchHolder(View itemView, LeagueMatchCallback callback) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {

  }
}
