/*
 * Shows a tour's leagues with a trailing null entry as the loading row. Unlike TeamListAdapter,
 * the null row stays once added: hideProgress only clears the flag and rebinds it with its bar
 * hidden, and showProgress reuses it. addItems uses totalItemsCount and a resource integer to
 * decide whether more pages remain, and inserts the new leagues before the null row. A league
 * whose isProgress is set shows a spinner instead of its name, and updateHolderById rebinds that
 * row after the model changes.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.adapters.callback.TourLeagueCallback;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.TourLeagueHolder;

public class TourLeagueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LeagueModel> data;
    private boolean showProgress;
    private final Context context;
    private final boolean withProgress;



    private final TourLeagueCallback callback;

    public static class Builder {
        private final RecyclerView recyclerView;

        private Context context;
        private boolean withProgress = false;
        private TourLeagueCallback callback;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder callback(TourLeagueCallback callback) {
            this.callback = callback;
            return this;
        }

        public TourLeagueListAdapter build() {
            return new TourLeagueListAdapter(this);
        }
    }

    /**
     * data is not taken from the builder; init always starts from an empty list.
     */
    private TourLeagueListAdapter(Builder builder) {
        withProgress = builder.withProgress;
        context = builder.context;
        callback = builder.callback;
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(2131427558, parent, false);
            holder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(2131427491, parent, false);
            holder = new TourLeagueHolder(v, callback);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        // Here any null entry is the loading row, whether or not progress is shown; the flag only
        // controls whether its bar is visible.
        if (isProgress(position)) {
            final ProgressHolder holder = (ProgressHolder) base;
            if (showProgress) {
                holder.pbProgress.setVisibility(View.VISIBLE);
            } else {
                holder.pbProgress.setVisibility(View.GONE);
            }
        } else {
            final LeagueModel league = data.get(position);
            final TourLeagueHolder holder = (TourLeagueHolder) base;
            // The spinner replaces the name while this league is busy; INVISIBLE keeps the row's
            // size unchanged.
            if (league.isProgress) {
                holder.txtLeagueName.setVisibility(View.INVISIBLE);
                holder.circleProgress.setVisibility(View.VISIBLE);
                // Wrapped and mutated so the tournament tint applies only to this row's spinner.
                Drawable wrappedDrawable = DrawableCompat.wrap(holder.circleProgress.getIndeterminateDrawable());
                wrappedDrawable = wrappedDrawable.mutate();
                wrappedDrawable.setColorFilter(Color.parseColor(league.tournament.additionalColor), PorterDuff.Mode.MULTIPLY);
                holder.circleProgress.setIndeterminateDrawable(wrappedDrawable);
            } else {
                holder.txtLeagueName.setVisibility(View.VISIBLE);
                holder.circleProgress.setVisibility(View.INVISIBLE);
            }

            // The name is set in both branches so it is already current when the spinner is
            // hidden.
            holder.txtLeagueName.setText(league.name);
        }
    }

    public void updateHolderById(int leagueId) {
        for (int i = 0; i < data.size(); i++) {
            // Skips the loading row and rebinds every row whose league has the given id.
            if (data.get(i) != null && data.get(i).id == leagueId) updateHolder(i);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? 2 : 1;
    }



    private boolean isProgress(int position) {
        return data.get(position) == null;
    }

    public void addItems(List<LeagueModel> items, int totalItemsCount) {
        final int curSize = data.size();
        final int BONUS = context.getResources().getInteger(2131361810);
        // curSize counts the rows before this page, including any loading row; for instance,
        // curSize 10 and a bonus of 5 against a total of 12 gives 15 > 12, so progress is hidden,
        // otherwise it is shown if not already.
        if((curSize + BONUS) > totalItemsCount) {
            hideProgress();
        } else if (!isShowProgress()) {
            showProgress();
        }
        // new items go in front of the trailing progress row, if the list has one yet
        data.addAll(data.contains(null) ? getItemCount()-1 : getItemCount(), items);
        // Refreshes every row, covering both the insert and any progress change.
        notifyDataSetChanged();
    }

    public void removeItems() {
        // Clears the flag along with the rows, then re-adds a fresh loading row when the adapter
        // was built with progress.
        data.clear();
        showProgress = false;
        notifyDataSetChanged();
        if (withProgress) showProgress();
    }

    public LeagueModel getItem(int position) {
        return data.get(position);
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    private void showProgress() {
        showProgress = true;
        // Reuses an existing null row and only rebinds it, so there is never more than one.
        if (!data.contains(null)) {
            data.add(null);
            notifyItemInserted(data.size() - 1);
        } else {
            notifyItemChanged(data.lastIndexOf(null));
        }
    }

    public void hideProgress() {
        if (showProgress) {
            // The row is kept and just rebound; this assumes the loading row is last, and
            // onBindViewHolder then hides its bar.
            notifyItemChanged(data.size()-1);
            showProgress = false;
        }
    }

    public void updateHolder(int position) {
        // Rebinds one row by position, e.g. after a league's isProgress changes.
        notifyItemChanged(position);
    }
}
