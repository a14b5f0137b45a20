/*
 * Shared base for player rows, holding the image, name, tvAmplua and home-team views. Its
 * constructor calls ButterKnife.bind on the runtime class, so a subclass instance is bound through
 * that subclass's binding, which also fills these fields.
 */
package today.kixx.presentation.view.holders;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;

@SuppressLint("ResourceType")
public class UserTeamPlayerCommonHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_player)
    public ImageView imgPlayer;
    @BindView(R.id.txt_player_name)
    public TextView txtPlayerName;
    @BindView(R.id.tv_amplua)
    public TextView tvAmplua;
    @BindView(R.id.txt_home_team)
    public TextView txtHomeTeam;

    UserTeamPlayerCommonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }
}
