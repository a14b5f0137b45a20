/*
 * Shows a paged list of teams with an optional loading row at the end. The loading row is a null
 * entry in data: showProgress appends it, hideProgress removes the last entry, and the
 * showProgress flag records whether it is present. addItems drops the loading row before appending
 * a page, removeItems empties the list, and the Builder attaches the endless scroll listener to
 * the RecyclerView as soon as it is set.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import today.kixx.presentation.model.TeamModel;
import today.kixx.presentation.view.adapters.callback.SearchCallback;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.TeamHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.ImageUtils;

public class TeamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TeamModel> data;
    private boolean showProgress;
    private final Context context;
    private RecyclerView recyclerView;
    private final boolean withProgress;

    private SearchCallback callback;
    private EndlessListener endlessListener;

    public TeamListAdapter(Builder builder) {
        data = builder.teamModelList;
        recyclerView = builder.recyclerView;
        context = builder.context;
        callback = builder.callback;
        withProgress = builder.withProgress;
        // Kept for reference only; the Builder has already attached it to the RecyclerView.
        endlessListener = builder.endlessListener;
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
        // null marks the loading row; isProgress relies on it being the only null entry.
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    public void hideProgress() {
        if (showProgress) {
            // Assumes the loading row is the last entry; the flag makes a second call do nothing.
            int position = getItemCount() - 1;
            data.remove(position);
            notifyItemRemoved(position);
            showProgress = false;
        }
    }

    public boolean isProgress(int position) {
        // Checks the flag first, so a null entry counts as the loading row only while progress is
        // shown.
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            // Inflates with the parent's context, not the stored one.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(2131427558, parent, false);
            holder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(2131427461, parent, false);
            holder = new TeamHolder(v, callback);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row needs no data binding.
        if (!isProgress(position)) {
            TeamHolder h = (TeamHolder) holder;
            h.tvName.setText(data.get(position).name);
            // Picasso's into() cancels any earlier request for the same ImageView, so a recycled
            // row doesn't get a stale logo.
            Picasso.with(context)
                    .load(ImageUtils.getImageUrl(data.get(position).logo))
                    .error(2131231032)
                    .placeholder(2131231032)
                    .into(h.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public TeamModel getItem(int position) {
        return data.get(position);
    }

    public void addItems(List<TeamModel> models) {
        // The loading row is removed first so the new teams follow the last team rather than the
        // null entry; it is not shown again here, so the caller must call showProgress for the
        // next page.
        hideProgress();
        data.addAll(models);
        notifyDataSetChanged();
        recyclerView.requestLayout();
    }

    public void removeItems() {
        // Removes from the end so the remaining indices stay valid and each notifyItemRemoved
        // position matches the row just removed; the loading row goes too.
        for(int i=data.size()-1; i > -1; i--) {
            data.remove(i);
            notifyItemRemoved(i);
        }
        recyclerView.requestLayout();
        showProgress = false;
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private Context context;
        private List<TeamModel> teamModelList;
        private boolean withProgress = false;
        private SearchCallback callback;
        private EndlessListener endlessListener;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder callback(SearchCallback cb) {
            this.callback = cb;
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder setEndlessListener(EndlessListener endlessListener) {
            this.endlessListener = endlessListener;
            // The listener is attached now, not at build(), so calling this twice adds it twice.
            this.recyclerView.addOnScrollListener(endlessListener);
            return this;
        }

        public TeamListAdapter build() {
            return new TeamListAdapter(this);
        }
    }
}
