package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds one statistics row: level, total XP, last week's XP, XP to the next level, games and wins.
 */
public class StatisticHolder extends RecyclerView.ViewHolder{

    @BindView
    public TextView txtLevel;
    @BindView
    public TextView txtXP;
    @BindView
    public TextView txtXpLastWeek;
    @BindView
    public TextView txtXpToNextLevel;
    @BindView
    public TextView txtGames;
    @BindView
    public TextView txtWins;

    public StatisticHolder(View itemView) {
        super(itemView);
        // Binds the six TextViews from itemView. Each field stays null until this returns, so read
        // them only after construction.
        ButterKnife.bind(this, itemView);
    }
}
