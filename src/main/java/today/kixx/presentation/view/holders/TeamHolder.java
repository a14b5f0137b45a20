/*
 * Row holder for a team list entry that binds the name, image and team layout views. It turns taps
 * on the team layout into SearchCallback calls that pass this holder, so the adapter can read its
 * position. Taps go through a DelayDebouncingOnClickListener created in the constructor.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.SearchCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class TeamHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ltTeam)
    public View ltTeam;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.ivImage)
    public ImageView ivImage;
    private final SearchCallback callback;

    public TeamHolder(View view, SearchCallback callback){
        super(view);
        this.callback = callback;
        ButterKnife.bind(this, view);
        // The listener is built after binding, so ltTeam is non-null when the listener is
        // attached. A view with id ltField calls onSelect, while every other view, including
        // ltTeam, reaches the default branch and calls onClick.
        delayDebouncingOnClickListener = new DelayDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                switch (v.getId()){
                    case R.id.ltField:
                        callback.onSelect(TeamHolder.this);
                        break;
                    default:
                        callback.onClick(TeamHolder.this);
                        break;
                }
            }};
        ltTeam.setOnClickListener(delayDebouncingOnClickListener);
    }
    DelayDebouncingOnClickListener delayDebouncingOnClickListener;
}
