/*
 * Feeds a RecyclerView with achievement sticker images, plus an optional loading row kept as a
 * null entry at the end of the list. showProgress appends the placeholder, hideProgress removes
 * the last entry, and addItems removes the placeholder before appending a new page and redrawing
 * everything. View type 0 maps to the progress layout and 3 to the sticker layout, in both
 * getItemViewType and onCreateViewHolder. The Builder registers an endless scroll listener on the
 * RecyclerView as soon as one is set.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.AchievementModel;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.StickerHolder;
import today.kixx.presentation.view.listeners.EndlessListener;

public class StickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final boolean withProgress;
    private final Context context;
    private List<AchievementModel> data;
    private boolean showProgress;

    /**
     * Construct the adapter.
     * @param builder Builder for constructor.
     */
    public StickerListAdapter(Builder builder) {
        this.withProgress = builder.withProgress;
        this.context = builder.context;
        this.data = builder.data;
        init();
    }

    /**
     * Call all methods for {@link StickerListAdapter} initialization
     */
    private void init() {
        // When the builder carries no list, an empty one is created so later adds and size checks
        // work.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (withProgress) {
            showProgress();
        }
    }

    /**
     * Appends the placeholder at the end and reports that one new position.
     */
    public void showProgress() {
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Assumes the loading row is the last entry; the flag check makes a repeated call do nothing.
     */
    public void hideProgress() {
        if (showProgress) {
            int pos = getItemCount() - 1;
            data.remove(pos);
            notifyItemRemoved(pos);
            showProgress = false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? 0 : 3;
    }

    public boolean isProgress(int position) {
        // A null entry counts as the loading row only while the flag is set.
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress_bar, parent, false);

            holder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sticker, parent, false);

            holder = new StickerHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns before data.get, so the null placeholder is never read as a model.
        if (holder instanceof ProgressHolder) {
            return;
        }

        AchievementModel m = data.get(position);
        if (holder instanceof StickerHolder) {
            StickerHolder h = (StickerHolder) holder;
            // Glide loads the achievement image asynchronously into the sticker view.
            Glide.with(context).load(Uri.parse(m.image)).into(h.ivSticker);
        }
    }

    /**
     * Drops the loading row first so new stickers follow the existing ones. A later page needs
     * another showProgress call, and notifyDataSetChanged redraws the whole list.
     */
    public void addItems(List<AchievementModel> result) {
        hideProgress();
        data.addAll(result);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private Context context;
        private EndlessListener endlessListener;
        private boolean withProgress = false;
        private List<AchievementModel> data;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        /**
         * Turns on the initial loading row, which is off by default.
         */
        public Builder withProgress() {
            this.withProgress = true;
            return this;
        }

        /**
         * Attaches the listener to the RecyclerView right away, not when build runs.
         */
        public Builder setEndlessListener(EndlessListener endlessListener) {
            this.endlessListener = endlessListener;
            recyclerView.addOnScrollListener(endlessListener);
            return this;
        }

        public StickerListAdapter build() {
            return new StickerListAdapter(this);
        }
    }
}
