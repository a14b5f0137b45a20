/*
 * Holds one player news row and forwards taps on its caption and source labels to a
 * PlayerNewsCallback, using one shared listener attached after binding.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.PlayerNewsCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class PlayerNewsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_caption) public TextView tvCaption;
    @BindView(R.id.tv_source) public TextView tvSource;
    @BindView(R.id.tv_posted_time) public TextView tvPostedTime;
    @BindView(R.id.iv_news) public ImageView ivNews;

    private final PlayerNewsCallback callback;

    /**
     * A tap on tv_source calls onLinkClick and then onClick; a tap on tv_caption matches no case
     * and calls only onClick.
     */
    DelayDebouncingOnClickListener delayDebouncingOnClickListener = new DelayDebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            switch (view.getId()){
                case R.id.tv_source:
                    callback.onLinkClick(PlayerNewsHolder.this);
                    break;
            }
            callback.onClick(PlayerNewsHolder.this);
        }
    };

    public PlayerNewsHolder(View itemView, PlayerNewsCallback callback) {
        super(itemView);
        // Binding comes first so that tvCaption and tvSource are non-null when the listener is
        // attached below.
        ButterKnife.bind(this,itemView);
        this.callback = callback;
        tvCaption.setOnClickListener(delayDebouncingOnClickListener);
        tvSource.setOnClickListener(delayDebouncingOnClickListener);
    }
}
