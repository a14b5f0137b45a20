/*
 * Holds the six text views of a statistics row in a RecyclerView list. The adapter can then fill
 * in level, XP, weekly XP, XP to next level, games and wins on each reuse without looking the
 * views up again.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class StatisticHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txtLevel)
    public TextView txtLevel;
    @BindView(R.id.txtXP)
    public TextView txtXP;
    @BindView(R.id.txtXpLastWeek)
    public TextView txtXpLastWeek;
    @BindView(R.id.txtXpToNextLevel)
    public TextView txtXpToNextLevel;
    @BindView(R.id.txtGames)
    public TextView txtGames;
    @BindView(R.id.txtWins)
    public TextView txtWins;

    public StatisticHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means every public field is set before the adapter first
        // reads it.
        ButterKnife.bind(this, itemView);
    }
}
