/*
 * Holds the name, points, spacer and content views of one list row, bound by id at construction so
 * an adapter can fill them.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class FantasyPlayerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_player_name)
    public TextView tvPlayerName;
    @BindView(R.id.tv_player_points)
    public TextView tvPlayerPoints;
    @BindView(R.id.v_margin)
    public View vMargin;

    /**
     * Package-private, unlike the other fields, so only code in this package can reach it.
     */
    @BindView(R.id.ll_content)
    View header;

    public FantasyPlayerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
