/*
 * Feeds a RecyclerView with player news rows plus an optional loading row at the end. The loading
 * row is a null entry kept at the end of the same list as the news models. showProgress appends
 * it, hideProgress removes the last entry, and isProgress tells the two kinds apart so
 * getItemViewType, onCreateViewHolder and onBindViewHolder agree. New pages arrive through
 * addItems, which drops the loading row before appending. The nested Builder collects the context,
 * the callback handed to each news holder, the initial list and the progress flag. It attaches an
 * endless scroll listener to the RecyclerView as soon as one is given.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.PlayerNewsModel;
import today.kixx.presentation.view.adapters.callback.PlayerNewsCallback;
import today.kixx.presentation.view.holders.PlayerNewsHolder;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.Utils;

public class PlayerNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Fixed at construction and read only by init to decide on an initial loading row; later
     * loading rows come from explicit showProgress calls.
     */
    private final boolean withProgress;
    private final Context context;
    private PlayerNewsCallback callback;
    /**
     * Holds the news models and, while showProgress is true, one trailing null placeholder for the
     * loading row.
     */
    private List<PlayerNewsModel> data;
    private boolean showProgress;

    /**
     * Construct the adapter.
     * @param builder Builder for constructor.
     */
    public PlayerNewsListAdapter(Builder builder) {
        this.data = builder.playerNewsModels;
        this.context = builder.context;
        this.callback = builder.callback;
        this.withProgress = builder.withProgress;
        init();
    }

    /**
     * Call all methods for {@link PlayerNewsListAdapter} initialization
     */
    private void init() {
        // The builder may supply no list, so an empty one is created to keep every later size and
        // add call valid.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (withProgress) {
            showProgress();
        }
    }

    /**
     * Appends the placeholder at the end and reports that single new position to the RecyclerView.
     */
    public void showProgress() {
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Relies on the placeholder being the last entry; the flag check makes a repeated call do
     * nothing.
     */
    public void hideProgress() {
        if (showProgress) {
            int pos = getItemCount() - 1;
            data.remove(pos);
            notifyItemRemoved(pos);
            showProgress = false;
        }
    }

    /**
     * A null entry counts as the loading row only while the flag is set.
     */
    public boolean isProgress(int position) {
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public int getItemViewType(int position) {
        // 2 selects the progress layout and 1 the news layout; onCreateViewHolder uses the same
        // numbers.
        return isProgress(position) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress_bar, parent, false);

            holder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_player_news, parent, false);

            holder = new PlayerNewsHolder(v, callback);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isProgress(position)) {
            ProgressHolder h = (ProgressHolder) holder;
            // Wrapping and mutating give this bar its own drawable state, so the multiply tint
            // does not spread to other views sharing the same indeterminate drawable.
            Drawable wrappedDrawable = DrawableCompat.wrap(h.pbProgress.getIndeterminateDrawable());
            wrappedDrawable = wrappedDrawable.mutate();
            wrappedDrawable
                    .setColorFilter(context.getResources().getColor(R.color.colorSubtitles),
                            PorterDuff.Mode.MULTIPLY);
            h.pbProgress.setIndeterminateDrawable(wrappedDrawable);
        } else {
            PlayerNewsHolder h = (PlayerNewsHolder) holder;
            PlayerNewsModel m = data.get(position);

            h.tvPostedTime.setText(Utils.convertTo_ddMMyyyy(m.createdAt));
            // Parses the title as HTML and keeps only its text, dropping any markup.
            h.tvCaption.setText(Html.fromHtml(m.title).toString());

            // Only the host part of the article link is shown as the source.
            Uri url = Uri.parse(m.link);
            h.tvSource.setText(url.getHost());

            // createdAt is in seconds, so it is scaled to milliseconds and 24 hours (86,400,000
            // ms) are added; a positive result means the item is under a day old. Example: posted
            // 10 hours ago leaves 14 hours, so ic_icon is used; posted 30 hours ago gives a
            // negative value and ic_icon_old.
            if (m.createdAt * 1000L + 24 * 60 * 60 * 1000
                    - Calendar.getInstance().getTimeInMillis() > 0) {
                h.ivNews.setImageResource(R.drawable.ic_icon);
            } else {
                h.ivNews.setImageResource(R.drawable.ic_icon_old);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns null for the loading row position.
     */
    public PlayerNewsModel getItem(int position) {
        return data.get(position);
    }

    /**
     * Removes the loading row first so new items land after the existing news. It does not add a
     * new loading row, so callers call showProgress again for the next page. The whole list is
     * then redrawn.
     */
    public void addItems(List<PlayerNewsModel> models) {
        hideProgress();
        data.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Collects the constructor inputs; withProgress defaults to false.
     */
    public static class Builder {
        private final RecyclerView recyclerView;
        private PlayerNewsCallback callback;
        private Context context;
        private List<PlayerNewsModel> playerNewsModels;
        private EndlessListener endlessListener;
        private boolean withProgress = false;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder callback(PlayerNewsCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Registers the listener on the RecyclerView immediately, before build is called.
         */
        public Builder setEndlessListener(EndlessListener endlessListener) {
            this.endlessListener = endlessListener;
            recyclerView.addOnScrollListener(endlessListener);
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public PlayerNewsListAdapter build() {
            return new PlayerNewsListAdapter(this);
        }
    }
}
