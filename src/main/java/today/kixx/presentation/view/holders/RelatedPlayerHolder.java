/*
 * Holds a related-player row that shows an avatar, a title and a content area. A tap anywhere on
 * the row reaches the callback with this holder through a delayed debouncing listener.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.RelatedPlayerCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class RelatedPlayerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imgAvatar)
    public CircleImageView imgAvatar;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.llContent)
    public View llContent;

    private final RelatedPlayerCallback callback;

    public RelatedPlayerHolder(View itemView, RelatedPlayerCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        // delayDebouncingOnClickListener is already set here, because field initialisers run right
        // after super(); the listener reads callback only when a click arrives, by which time
        // callback is assigned.
        itemView.setOnClickListener(delayDebouncingOnClickListener);
    }

    /**
     * Passes the whole holder to the callback rather than a position or a model.
     */
    DelayDebouncingOnClickListener delayDebouncingOnClickListener = new DelayDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            callback.onClick(RelatedPlayerHolder.this);
        }
    };
}
