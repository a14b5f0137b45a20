/*
 * Holder for a winner row with a cup image, text views for league name, date, league and money,
 * and a container layout. Its constructor binds all six fields at once through ButterKnife, so
 * they are set right after construction.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class WinnerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_cup)
    public ImageView imgCup;
    @BindView(R.id.txt_league_name)
    public TextView txtLeagueName;
    @BindView(R.id.txt_date)
    public TextView txtDate;
    @BindView(R.id.txt_league)
    public TextView txtLeague;
    @BindView(R.id.txt_money)
    public TextView txtMoney;
    @BindView(R.id.lt_container)
    public LinearLayout ltContainer;

    public WinnerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
