/*
 * Holds one match row with its position, home and guest team labels, and forwards taps on ltField
 * to a MatchCallback with the holder as the argument. ButterKnife.bind runs first because the
 * listener goes on ltField, which is null until bound.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.MatchCallback;

public class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.txt_position) public TextView txtPosition;

    @BindView(R.id.txtHomeTeam)
    public TextView txtHomeTeam;

    @BindView(R.id.txtGuestTeam)
    public TextView txtGuestTeam;

    @BindView(R.id.ltField)
    public LinearLayout ltField;

    private final MatchCallback callback;

    public MatchHolder(View itemView, MatchCallback callback) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.callback = callback;
        ltField.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a click whose view id is ltField reaches the callback; other ids do nothing.
        switch (v.getId()){
            case R.id.ltField:
                callback.onClick(MatchHolder.this);
                break;
        }
    }

}
