package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TransactionHolder extends RecyclerView.ViewHolder{

    @BindView
    public TextView txtDate;

    @BindView
    public TextView txtLeague;
    @BindView
    public TextView txtBalance;

    @BindView
    public ImageView imgCup;

    /**
     * Binds the date, league, balance and cup views. None is usable until bind returns.
     */
    public TransactionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
