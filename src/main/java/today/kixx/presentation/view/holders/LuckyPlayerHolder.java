/*
 * Holds the image and text views of one lucky player row. It has no listeners or callbacks, so a
 * caller fills the public fields directly once construction has bound them.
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

public class LuckyPlayerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ltContainer) LinearLayout ltContainer;
    @BindView(R.id.img_cup) public ImageView imgCup;

    @BindView(R.id.img_player) public ImageView imgPlayer;
    @BindView(R.id.txt_player_name) public TextView txtPlayerName;
    @BindView(R.id.txt_team) public TextView txtTeam;
    @BindView(R.id.txt_position) public TextView txtPosition;
    @BindView(R.id.txt_point) public TextView txtPoint;
    @BindView(R.id.tv_trophies_won) public TextView tvTrophiesWon;

    public LuckyPlayerHolder(View v) {
        super(v);
        // After this call every field annotated above is non-null; if the layout lacks one,
        // construction throws instead.
        ButterKnife.bind(this,v);
    }
}
