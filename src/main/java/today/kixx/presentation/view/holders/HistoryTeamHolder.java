/*
 * Holds the views of one past-team row and reports taps on its content area to the
 * HistoryTeamCallback. It passes itself, so the receiver can read the holder's position or views.
 * The holder is its own click listener, and only llContent is wired to it.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.HistoryTeamCallback;

public class HistoryTeamHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_date_header)
    public View tvDateHeader;
    @BindView(R.id.tv_date_ago)
    public TextView tvDateAgo;
    @BindView(R.id.ll_content)
    public View llContent;
    @BindView(R.id.tv_players_aside)
    public TextView tvPlayersAside;
    @BindView(R.id.v_tourmanet_color)
    public View vTourmanetColor;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_league_long_name)
    public TextView tvLeagueLongName;
    @BindView(R.id.tv_tournament_name)
    public TextView tvTournamentName;
    @BindView(R.id.txt_prize)
    public TextView tvPrize;
    @BindView(R.id.tv_exp)
    public TextView tvExp;
    @BindView(R.id.tv_rate)
    public TextView tvRate;
    @BindView(R.id.ll_bottom)
    public View llBottom;
    @BindView(R.id.ll_cancelled)
    public View llCancelled;
    @BindView(R.id.txt_euro_badge)
    public View txtEuroBadge;

    /**
     * Set once in the constructor and called on every tap of llContent.
     */
    private final HistoryTeamCallback callback;

    public HistoryTeamHolder(View itemView, HistoryTeamCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.callback = callback;

        // Binding has filled llContent by this point, so the listener can be attached to it.
        llContent.setOnClickListener(this);
    }

    /**
     * The clicked view is not checked, because llContent is the only view this listener is set on.
     */
    @Override
    public void onClick(View view) {

        callback.onClick(this);
    }
}
