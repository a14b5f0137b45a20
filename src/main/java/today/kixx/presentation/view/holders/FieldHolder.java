/*
 * Holds the views for one player slot together with the PlayerModel they show, bound from a plain
 * view rather than a recycled list row.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.view.ui.StarsView;

public class FieldHolder {

    @BindView(R.id.img_player)
    public CircleImageView imgPlayer;
    @BindView(R.id.txt_player_name)
    public TextView txtPlayerName;
    @BindView(R.id.v_random_player)
    public View vRandomPlayer;
    @BindView(R.id.lt_rating)
    public StarsView ltRating;
    @BindView(R.id.img_delete)
    public ImageView imgDelete;
    public PlayerModel player;

    public FieldHolder(View view, PlayerModel player) {

        ButterKnife.bind(this, view);

        this.player = player;

        // Storing the holder as the view's tag lets later code get the holder, and its player,
        // back from the view alone. A later setTag on the same view would replace it.
        view.setTag(this);
    }
}
