/*
 * View holder for a league card in a list, showing the name, date, level, member and prize counts,
 * progress and badges. The constructor binds the views, keeps the callback and attaches one
 * debouncing listener to the card, its top area and the play button. The handler reports taps on
 * the top area as card clicks and all other taps as plain clicks. It passes this holder, so the
 * receiver can use getPos().
 */
package today.kixx.presentation.view.holders;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.LeagueCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class LeagueHolder extends RecyclerView.ViewHolder {
  /**
   * Item position, -1 until setPos is called.
   */
  private int position = -1;

  public LeagueHolder(View itemView, LeagueCallback callback) {
    super(itemView);
    // Binding comes before the setOnClickListener calls below, which dereference the bound fields.
    ButterKnife.bind(this, itemView);
    this.callback = callback;
    cvContent.setOnClickListener(debouncingOnClickListener);
    ltTop.setOnClickListener(debouncingOnClickListener);
    btnPlay.setOnClickListener(debouncingOnClickListener);
  }

  public void setPos(int pos) {
    this.position = pos;
  }

  public int getPos() {
    return position;
  }

  /**
   * Final, and read only inside doClick, so it is set before any tap can arrive.
   */
  private final LeagueCallback callback;

  @BindView(R.id.cv_content)
  public View cvContent;
  @BindView(R.id.txt_date)
  public TextView txtDate;
  @BindView(R.id.txt_league_name)
  public TextView txtLeagueName;
  @BindView(R.id.lt_top)
  public ConstraintLayout ltTop;
  @BindView(R.id.tv_min_lvl)
  public TextView tvMinLvl;
  @BindView(R.id.lt_container)
  public LinearLayout ltContainer;
  @BindView(R.id.lt_users)
  public LinearLayout ltUsers;
  @BindView(R.id.txt_user_count)
  public TextView txtUserCount;
  @BindView(R.id.txt_value)
  public TextView txtValue;
  @BindView(R.id.btn_play)
  public AppCompatButton btnPlay;
  @BindView(R.id.txt_prize)
  public TextView txtPrize;
  @BindView(R.id.circle_progress)
  public ProgressBar circleProgress;
  @BindView(R.id.tv_winners_count)
  public TextView tvWinnersCount;
  @BindView(R.id.txt_euro_badge)
  public TextView txtEuroBadge;
  @BindView(R.id.tv_members)
  public TextView tvMembers;
  @BindView(R.id.iv_players_aside)
  public ImageView ivPlayersAside;
  @BindView(R.id.tv_tournament_name)
  public TextView tvTournamentName;
  @BindView(R.id.v_top_league)
  public View vTopLeague;

  private DelayDebouncingOnClickListener debouncingOnClickListener = new DelayDebouncingOnClickListener() {

    @Override
    public void doClick(View v) {
      switch (v.getId()) {
        case R.id.lt_top:
          callback.onCardClick(LeagueHolder.this);
          break;
        // Example: a tap on btn_play or cv_content does not match lt_top, so it lands here and
        // calls onClick.
        default:
          callback.onClick(LeagueHolder.this);
      }
    }
  };
}
