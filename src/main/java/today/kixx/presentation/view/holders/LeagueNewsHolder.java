/*
 * Holds the views of one league news row and routes taps on the source label to a
 * LeagueNewsCallback. ButterKnife.bind fills the annotated fields from itemView through
 * LeagueNewsHolder_ViewBinding. The constructor then attaches one listener to tvSource, and that
 * listener reads callback only when a tap arrives.
 */
package today.kixx.presentation.view.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;

import today.kixx.R;
import today.kixx.presentation.view.adapters.callback.LeagueNewsCallback;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;

public class LeagueNewsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_caption) public TextView tvCaption;
    @BindView(R.id.tv_source) public TextView tvSource;
    @BindView(R.id.tv_posted_time) public TextView tvPostedTime;
    @BindView(R.id.iv_news) public ImageView ivNews;
    @BindView(R.id.fl_players) public FlexboxLayout flPlayers;

    private final LeagueNewsCallback callback;

    /**
     * A tap on tv_source reaches onLinkClick and then, with no early return or break out of the
     * method, onClick as well, so the callback sees both calls in that order.
     */
    DelayDebouncingOnClickListener delayDebouncingOnClickListener = new DelayDebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            switch (view.getId()){
                case R.id.tv_source:
                    callback.onLinkClick(LeagueNewsHolder.this);
                    break;
            }
            callback.onClick(LeagueNewsHolder.this);
        }
    };

    public LeagueNewsHolder(View itemView, LeagueNewsCallback callback) {
        super(itemView);
        // Must run before tvSource is used below, because the bound fields stay null until this
        // call fills them.
        ButterKnife.bind(this,itemView);
        this.callback = callback;
        tvSource.setOnClickListener(delayDebouncingOnClickListener);
    }
}
