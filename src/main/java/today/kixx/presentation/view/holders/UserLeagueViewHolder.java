/*
 * Child row of an expandable list showing one of a user's leagues: the league and tournament
 * names, team image, euro badge and status. Taps on vSubItem go to a MyTeamCallback with this
 * holder, so the callback can read the holder's public fields, including id.
 */
package today.kixx.presentation.view.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.MyTeamCallback;

/**
 * Child view holder for a user's league.
 */
public class UserLeagueViewHolder extends ChildViewHolder implements View.OnClickListener {

    @BindView(R.id.tvLeagueName)
    public TextView tvLeagueName;

    @BindView(R.id.ivTeam)
    public ImageView ivTeam;

    @BindView(R.id.txtEuroBadge)
    public TextView txtEuroBadge;

    @BindView(R.id.tvTournamentName)
    public TextView tvTournamentName;

    @BindView(R.id.txtStatus)
    public TextView txtStatus;

    @BindView(R.id.vSubItem)
    public View vSubItem;

    MyTeamCallback callback;

    /**
     * Nothing here assigns it, so it stays 0 until outside code sets it; callers must set it
     * before the callback relies on it.
     */
    public int id;
    /**
     * Instantiates a new View holder.
     *
     * @param itemView the item view
     * @param callback the click callback
     */
    public UserLeagueViewHolder(View itemView, MyTeamCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        vSubItem.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only vSubItem has a case. A click from any other view registered with this listener
        // falls through and does nothing.
        switch (v.getId()){
            case R.id.vSubItem:
                callback.onClick(this);
                break;
        }
    }
}
