/*
 * Holds the image, name and fantasy points views of one player entry, bound by id from the given
 * view at construction.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

public class HistoryFieldHolder {

    @BindView(R.id.img_player)
    public ImageView imgPlayer;
    @BindView(R.id.txt_player_name)
    public TextView txtPlayerName;
    @BindView(R.id.tv_fantasy_points)
    public TextView tvFantasyPoints;

    public HistoryFieldHolder(View view) {

        ButterKnife.bind(this, view);
    }
}
