/*
 * Holds one transaction row's date, league, balance and cup image views. They are bound once in
 * the constructor so the adapter can refill them each time the row is recycled.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class TransactionHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txtDate)
    public TextView txtDate;

    @BindView(R.id.txtLeague)
    public TextView txtLeague;
    @BindView(R.id.txtBalance)
    public TextView txtBalance;

    @BindView(R.id.imgCup)
    public ImageView imgCup;

    public TransactionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
