/*
 * Lists fantasy players by name and points, with an optional null entry at the end that is drawn
 * as a progress spinner tinted in the league color. showProgress and hideProgress add and drop
 * that trailing null, guarded by the showProgress flag so that only one can exist. addItems
 * replaces the whole list with a copy of the new players and clears the flag. getItemViewType and
 * onBindViewHolder both rely on isProgress to tell the two kinds of rows apart.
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

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.view.holders.FantasyPlayerHolder;
import today.kixx.presentation.view.holders.ProgressHolder;

/**
 *  Адапер для игроков на экране fantasy
 */
public class FantasyPlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Player models plus, while showProgress is true, one trailing null.
     */
    private List<FantasyPlayerModel> data;
    private Context context;

    private boolean withProgress;
    private boolean showProgress;
    /**
     * Color multiplied into the progress spinner; it is 0 when the builder never sets it.
     */
    private int leagueColor;

    public FantasyPlayerListAdapter(Builder builder) {
        this.data = builder.fantasyPlayerModels;
        this.withProgress = builder.withProgress;
        this.context = builder.context;
        this.leagueColor = builder.leagueColor;

        init();
    }

    private void init() {
        if (data == null) {
            this.data = new ArrayList<>();
        }

        if (withProgress) {
            showProgress();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

        if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_fantasy_progress, parent, false);
            vh = new ProgressHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_player, parent, false);
            vh = new FantasyPlayerHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {

        // The spinner drawable is wrapped and mutated before the filter is applied, so the
        // MULTIPLY tint stays on this progress bar only.
        if (isProgress(position)) {
            ProgressHolder progressHolder = (ProgressHolder) base;
            Drawable drawable = DrawableCompat.wrap(progressHolder.pbProgress.getIndeterminateDrawable());
            drawable = drawable.mutate();
            drawable.setColorFilter(leagueColor, PorterDuff.Mode.MULTIPLY);
            progressHolder.pbProgress.setIndeterminateDrawable(drawable);
        } else {
            FantasyPlayerModel playerModel = data.get(position);
            FantasyPlayerHolder holder = (FantasyPlayerHolder) base;

            // текст
            holder.tvPlayerName.setText(playerModel.title);
            holder.tvPlayerPoints.setText(String.valueOf(playerModel.fantasyPoint));

            // Requires a signed-in user, since getCurrentUser() is dereferenced without a check;
            // vMargin is shown only for money users.
            if (App.getInstance().getCurrentUser().isMoneyUser())
                holder.vMargin.setVisibility(View.VISIBLE);
            else
                holder.vMargin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A fresh copy of modelList replaces data and drops any placeholder with it, so showProgress
     * is reset to match.
     */
    public void addItems(List<FantasyPlayerModel> modelList) {
        data = new ArrayList<>();
        data.addAll(modelList);
        showProgress = false;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? 2 : 1;
    }

    public boolean isProgress(int position) {
        // A null counts as progress only while the flag is set.
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void showProgress() {
        if (!showProgress) {
            this.data.add(null);
            showProgress = true;
            notifyDataSetChanged();
        }
    }

    public void hideProgress() {
        if (showProgress) {
            // Removes the last element, relying on showProgress having appended the null at the
            // end and on nothing being added after it.
            this.data.remove(data.size() - 1);
            notifyDataSetChanged();
            showProgress = false;
        }
    }

    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;

        private boolean withProgress;
        private List<FantasyPlayerModel> fantasyPlayerModels;
        private int leagueColor;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder setLeagueColor(int color) {
            this.leagueColor = color;
            return this;
        }

        public FantasyPlayerListAdapter build() {
            return new FantasyPlayerListAdapter(this);
        }
    }
}
