/*
 * Shows league news with three row kinds: a loading row for a null sentinel, a news row, and a
 * placeholder row for a model whose id is -1. News rows show the posting date, the caption as
 * plain text, the host of the article link, one inflated chip per related player, and an icon
 * chosen by whether the item is less than a day old. The Builder collects settings, and init()
 * replaces a null list with an empty one and adds the sentinel when progress was requested.
 * addItems appends pages and addLeagueNewsEmptyItem appends the placeholder model.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.LeagueNewsModel;
import today.kixx.presentation.view.adapters.callback.LeagueNewsCallback;
import today.kixx.presentation.view.adapters.callback.RelatedPlayerCallback;
import today.kixx.presentation.view.holders.LeagueNewsEmptyHolder;
import today.kixx.presentation.view.holders.LeagueNewsHolder;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.RelatedPlayerHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.CircleTransform;
import today.kixx.presentation.view.utils.Utils;

public class LeagueNewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DATA = 1;
    private static final int PROGRESS = 2;
    /**
     * Used for models whose id is -1, as added by addLeagueNewsEmptyItem.
     */
    private static final int EMPTY_DATA = 3;

    private final Context context;
    private List<LeagueNewsModel> data;
    private boolean showProgress;
    private final boolean withProgress;
    private LeagueNewsCallback callback;

    public LeagueNewsListAdapter(Builder builder) {
        this.data = builder.playerNewsModels;
        this.context = builder.context;
        this.callback = builder.callback;
        this.withProgress = builder.withProgress;
        init();
    }

    private void init() {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (withProgress) {
            showProgress();
        }
    }

    public void showProgress() {
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Assumes the sentinel is the last element; the index is taken before removal so the same
     * value serves for both the removal and the notification.
     */
    public void hideProgress() {
        if (showProgress) {
            int pos = getItemCount() - 1;
            data.remove(pos);
            notifyItemRemoved(pos);
            showProgress = false;
        }
    }

    public boolean isProgress(int position) {
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry while showProgress is false would reach .id and throw, so null entries are
        // allowed only as the shown sentinel.
        return isProgress(position) ? PROGRESS : (data.get(position).id != -1 ? DATA : EMPTY_DATA);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == PROGRESS) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427558, viewGroup, false);
            holder = new ProgressHolder(v);
        } else if (viewType == DATA) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427472, viewGroup, false);
            holder = new LeagueNewsHolder(v, callback);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427473, viewGroup, false);
            holder = new LeagueNewsEmptyHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The indeterminate drawable is wrapped and mutated before tinting, so the color filter
        // applies to this copy rather than to state shared with other progress bars using the same
        // drawable.
        if (isProgress(position)) {
            ProgressHolder h = (ProgressHolder) holder;
            Drawable wrappedDrawable = DrawableCompat.wrap(h.pbProgress.getIndeterminateDrawable());
            wrappedDrawable = wrappedDrawable.mutate();
            wrappedDrawable.setColorFilter(context.getResources().getColor(2131099867), PorterDuff.Mode.MULTIPLY);
            h.pbProgress.setIndeterminateDrawable(wrappedDrawable);
        } else if (holder instanceof LeagueNewsHolder) {
            LeagueNewsHolder h = (LeagueNewsHolder) holder;
            LeagueNewsModel m = data.get(position);

            h.tvPostedTime.setText(Utils.convertTo_ddMMyyyy(m.createdAt));
            // Html.fromHtml followed by toString drops the markup and keeps only the text.
            h.tvCaption.setText(Html.fromHtml(m.title).toString());

            Uri url = Uri.parse(m.link);
            // Only the host part of the link is shown, without scheme or path.
            h.tvSource.setText(url.getHost());

            // The holder may be recycled, so chips from a previous item are cleared before new
            // ones are added.
            h.flPlayers.removeAllViews();
            if (m.players != null) {
                for (FantasyPlayerModel player : m.players) {
                    View v = LayoutInflater
                            .from(context)
                            .inflate(2131427480, h.flPlayers, false);
                    // The click callback only delegates to RelatedPlayerCallback's own onClick.
                    RelatedPlayerHolder playerHolder = new RelatedPlayerHolder(v, new RelatedPlayerCallback() {
                        @Override
                        public void onClick(RelatedPlayerHolder relatedPlayerHolder) {
                            super.onClick(relatedPlayerHolder);
                        }
                    });
                    Picasso.with(context).load(Uri.parse(player.bigPhoto))
                            .placeholder(2131231190)
                            .transform(new CircleTransform())
                            .into(playerHolder.imgAvatar);
                    playerHolder.tvTitle.setText(player.title);
                    h.flPlayers.addView(v);
                }
            }

            long noticeTime = m.createdAt * 1000L + DateUtils.DAY_IN_MILLIS; // news counts as fresh for 24 hours after publishing
            // Example: createdAt 1000000 s gives 1000000000 ms plus 86400000, so the first icon is
            // shown while the current time is below 1086400000 ms.
            if (noticeTime - Calendar.getInstance().getTimeInMillis() > 0) {
                h.ivNews.setImageResource(2131230972);
            } else {
                h.ivNews.setImageResource(2131230973);
            }

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public LeagueNewsModel getItem(int position) {
        return data.get(position);
    }

    /**
     * New models are added after every existing entry, including the sentinel when it is shown,
     * and every row is then rebound.
     */
    public void addItems(List<LeagueNewsModel> models) {
        data.addAll(models);
        notifyDataSetChanged();
    }


    /**
     * Holds the constructor inputs. setEndlessListener registers the listener as a scroll listener
     * on the RecyclerView at once.
     */
    public static class Builder {

        private Context context;
        private final RecyclerView recyclerView;
        private List<LeagueNewsModel> playerNewsModels;
        private boolean withProgress = false;
        private LeagueNewsCallback callback;
        private EndlessListener endlessListener;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder callback(LeagueNewsCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setEndlessListener(EndlessListener endlessListener) {
            this.endlessListener = endlessListener;
            recyclerView.addOnScrollListener(endlessListener);
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public LeagueNewsListAdapter build() {
            return new LeagueNewsListAdapter(this);
        }
    }

    /**
     * The id of -1 makes getItemViewType map this model to EMPTY_DATA. No notify call is made
     * here, so the row appears only when the adapter is next notified or attached.
     */
    public void addLeagueNewsEmptyItem() {
        LeagueNewsModel model = new LeagueNewsModel();
        model.id = -1;
        data.add(model);
    }
}
