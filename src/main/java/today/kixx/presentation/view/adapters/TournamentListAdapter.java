/*
 * Feeds a RecyclerView a list of tournament rows, with an optional loading row at the end stored
 * as a null entry in the backing list. The Builder gathers the list, callback and progress flag.
 * The constructor copies those over, and init then either keeps the given list or makes an empty
 * one, appending the loading row when withProgress was set. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all tell the two row kinds apart by the same null-plus-flag test, so the
 * showProgress flag and the trailing null must change together. addItems drops the loading row
 * before appending a page and does not put it back.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.FilterTournamentModel;
import today.kixx.presentation.view.adapters.callback.TournamentCallback;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.TournamentHolder;

public class TournamentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Taken from the Builder by plain assignment, so the list passed to setFilterTournamentModels
     * is the one that grows with the null row and later pages.
     */
    private List<FilterTournamentModel> data;
    private TournamentCallback callback;
    /**
     * True while the last entry of data is the null loading row; hideProgress relies on it before
     * removing the last entry.
     */
    private boolean showProgress;
    private final boolean withProgress;

    public TournamentListAdapter(Builder builder) {
        this.data = builder.filterTournamentModels;
        this.context = builder.context;
        this.callback = builder.callback;
        this.withProgress = builder.withProgress;

        init();
    }

    private void init() {
        if (data == null) data = new ArrayList<>();
        if (withProgress) {
            showProgress();
        }
    }

    public void showProgress() {
        // The sentinel takes the slot getItemCount() - 1 named in the notification below; e.g.
        // with 10 tournaments it lands at index 10.
        data.add(null);
        showProgress = true;
        notifyItemInserted(getItemCount() - 1);
    }

    public void hideProgress() {
        // Without the flag nothing is removed, so calling this when no loading row is shown leaves
        // real tournaments alone.
        if (showProgress) {
            int position = getItemCount() - 1;
            data.remove(position);
            notifyItemRemoved(position);
            showProgress = false;
        }
    }

    public boolean isProgress(int position) {
        // A null entry counts as the loading row only while the flag is set.
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Override
    public int getItemViewType(int position) {
        // 2 marks the loading row and 1 a tournament row; onCreateViewHolder checks only for 2 and
        // treats every other value as a tournament row.
        return isProgress(position) ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_row, parent, false);
            viewHolder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tournament_row, parent, false);
            viewHolder = new TournamentHolder(v, callback);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (isProgress(position)) {
            ProgressHolder progressHolder = (ProgressHolder) viewHolder;

            Drawable mDrawable = progressHolder.pbProgress.getIndeterminateDrawable();
            // Wrapping and then mutating give this bar its own drawable state, so the green
            // multiply filter does not spread to other users of the same indeterminate drawable.
            Drawable wrapped = DrawableCompat.wrap(mDrawable);
            mDrawable = wrapped;
            mDrawable = mDrawable.mutate();
            mDrawable.setColorFilter(context.getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
            progressHolder.pbProgress.setIndeterminateDrawable(mDrawable);
        } else {
            TournamentHolder h = (TournamentHolder)viewHolder;
            FilterTournamentModel t = data.get(position);
            h.tvTournamentName.setText(t.name);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public FilterTournamentModel getItem(int position) {
        return data.get(position);
    }

    public void addItems(List<FilterTournamentModel> tournaments) {
        // The loading row comes out first so the new page lands after the real items rather than
        // after the null; it is not shown again here, so a caller expecting more pages has to call
        // showProgress afterwards.
        hideProgress();
        data.addAll(tournaments);
        notifyDataSetChanged();
    }

    /**
     * Collects the constructor inputs; the adapter's constructor reads the list, context, callback
     * and progress flag from it.
     */
    public static class Builder {
        private final RecyclerView recyclerView;
        private List<FilterTournamentModel> filterTournamentModels;
        private Context context;
        private TournamentCallback callback;
        private boolean withProgress = false;

        public Builder(Context context, RecyclerView view) {
            this.context = context;
            this.recyclerView = view;
        }

        public Builder setFilterTournamentModels(List<FilterTournamentModel> filteredTeams) {
            this.filterTournamentModels = filteredTeams;
            return this;
        }

        public Builder callback(TournamentCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public TournamentListAdapter build() {
            return new TournamentListAdapter(this);
        }
    }
}
