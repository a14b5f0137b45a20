/*
 * Holds a match header row and reports taps on its ltField container to a MatchCallback, passing
 * the holder itself. The holder acts as its own click listener, attached after binding so that
 * ltField is already set.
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

public class MatchHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.txtHomeTeam)
    public TextView txtHomeTeam;

    @BindView(R.id.ltField)
    public LinearLayout ltField;

    private final MatchCallback callback;

    public MatchHeaderHolder(View v, MatchCallback callback) {
        super(v);
        ButterKnife.bind(this,v);
        this.callback = callback;
        ltField.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view whose id is not ltField fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.ltField:
                callback.onClick(MatchHeaderHolder.this);
                break;
        }
    }

}
