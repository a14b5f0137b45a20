/*
 * Holds a stage or level-up event row with old and new values, an avatar, a bar and a stage label.
 * Taps on dismiss and on the three share icons all go through one delayed debouncing listener,
 * which chooses the callback method by the tapped view's id and passes the holder along.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.EventsListCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class StageEventHolder extends RecyclerView.ViewHolder {
    /**
     * One listener serves all four views, and since the debouncing is in this single instance, a
     * tap on one button also blocks a quick second tap on another. It is created in a field
     * initialiser, before the constructor body, but reads callback only when a click arrives.
     */
    DelayDebouncingOnClickListener listener = new DelayDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            // Ids other than the four wired views fall through the switch and do nothing.
            switch (v.getId()) {
                case R.id.ivFacebook:
                    callback.onFacebook(StageEventHolder.this);
                    break;
                case R.id.ivTwitter:
                    callback.onTwitter(StageEventHolder.this);
                    break;
                case R.id.ivVK:
                    callback.onVK(StageEventHolder.this);
                    break;
                case R.id.tvDismiss:
                    callback.onDismissClick(StageEventHolder.this);
                    break;
            }
        }
    };
    @BindView(R.id.gtvStage)
    public TextView gtvStage;
    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.ivFacebook)
    public ImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    public ImageView ivTwitter;
    @BindView(R.id.ivVK)
    public ImageView ivVK;
    @BindView(R.id.tvDismiss)
    public TextView tvDismiss;
    @BindView(R.id.tvNewValue)
    public TextView tvNewValue;
    @BindView(R.id.tvOldValue)
    public TextView tvOldValue;
    @BindView(R.id.tvReachedLvl)
    public TextView tvReachedLvl;
    @BindView(R.id.vBar)
    public View vBar;
    /**
     * Assigned in the constructor after ButterKnife.bind and before the listeners are attached.
     */
    private final EventsListCallback callback;

    public StageEventHolder(View itemView, EventsListCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.callback = callback;
        // The listeners are attached only after bind, so the four view fields are non-null here.
        tvDismiss.setOnClickListener(listener);
        ivFacebook.setOnClickListener(listener);
        ivTwitter.setOnClickListener(listener);
        ivVK.setOnClickListener(listener);
    }
}
