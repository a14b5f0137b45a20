/*
 * Row holder for a tournament that binds its clickable layout and two text views. It acts as its
 * own click listener and forwards taps to a TournamentCallback with this holder.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.TournamentCallback;

public class TournamentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.ltField)
    public View ltField;

    @BindView(R.id.tvTournamentName)
    public TextView tvTournamentName;

    @BindView(R.id.tvLeaguesAmount)
    public TextView tvLeaguesAmount;

    private final TournamentCallback callback;

    public TournamentHolder(View view, TournamentCallback callback){
        super(view);
        this.callback = callback;
        ButterKnife.bind(this, view);
        // ltField is the only view this holder registers itself on, so clicks normally arrive with
        // the ltField id.
        ltField.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ltField case and the default branch both call callback.onClick(this), so the tapped
        // view's id does not change the outcome.
        switch (v.getId()){
            case R.id.ltField:
                callback.onClick(this);
                break;
            default:
                callback.onClick(this);
                break;
        }
    }
}
