/*
 * Shows a flat list of matches in a RecyclerView, where null entries in the backing list stand for
 * the rows that are not matches: an optional progress row, an optional header at position 0 and a
 * footer at the end. The Builder carries the context, callback, league colour and two flags into
 * the constructor, which may add the progress placeholder. addItems is the only path that adds
 * matches: it drops the progress row, adds the header if requested, adds every match twice (first
 * as home rows, then as away copies) and closes with the footer null. getItemViewType classifies
 * each position, and onBindViewHolder fills the matching holder.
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
import today.kixx.presentation.model.MatchModel;
import today.kixx.presentation.view.adapters.callback.MatchCallback;
import today.kixx.presentation.view.holders.MatchFooterHolder;
import today.kixx.presentation.view.holders.MatchHeaderHolder;
import today.kixx.presentation.view.holders.MatchHolder;
import today.kixx.presentation.view.holders.ProgressHolder;

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Collects the constructor options; flags that are never set stay false and leagueColor stays
     * 0.
     */
    public static class Builder {
        private boolean withProgress = false;
        public boolean withHeader = false;
        private final Context context;
        private MatchCallback callback;
        private int leagueColor;

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder withHeader(boolean withHeader){
            this.withHeader = withHeader;
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder callback(MatchCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setLeagueColor(int color) {
            this.leagueColor = color;
            return this;
        }

        public MatchListAdapter build() {
            return new MatchListAdapter(this);
        }
    }

    private final boolean withProgress;
    /**
     * Backing list; a null element is a placeholder row rather than a match, so code that reads a
     * position as a MatchModel must first rule out the placeholder types.
     */
    private final List<MatchModel> data = new ArrayList<>();
    private Context context;
    private final MatchCallback callback;
    private int leagueColor;

    /**
     * Runs from the constructor before the adapter can have observers, which is why showProgress
     * adds its placeholder without a notify call.
     */
    private void init() {
        if (withProgress) {
            showProgress();
        }
    }

    private void showHeader(){
        data.add(null);
        notifyItemInserted(0);
    }

    private void showProgress() {
        data.add(null);
        showProgress = true;
    }

    /**
     * Removes the last element, where the progress null sits; after the removal getItemCount()
     * equals the old last index, so that index is the position reported as removed.
     */
    public void hideProgress() {
        if (showProgress) {
            data.remove(getItemCount() - 1);
            notifyItemRemoved(getItemCount());
            showProgress = false;
        }
    }

    /**
     * True only for a null at position 0 while progress is showing; getItemViewType checks it
     * before isHeader, so such a row gets the progress type rather than the header type.
     */
    public boolean isProgress(final int position) {
        return isShowProgress() && data.get(position) == null && position == 0;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public MatchListAdapter(final Builder builder) {
        this.context = builder.context;
        this.withProgress = builder.withProgress;
        this.callback = builder.callback;
        this.withHeader = builder.withHeader;
        this.leagueColor = builder.leagueColor;

        init();
    }

    private boolean showProgress;
    private boolean withHeader;


    @Override
    public int getItemViewType(int position) {
        // Type codes are 2 for progress, 3 for header, 4 for footer and 1 for a match;
        // onCreateViewHolder and onBindViewHolder rely on the same numbers and checks.
        return isProgress(position) ? 2 : isHeader(position) ? 3 : isFooter(position) ? 4 : 1;
    }

    private boolean isHeader(int position) {
        return data.get(position) == null && position == 0;
    }

    /**
     * Any null in the last slot counts as the footer, which addItems always appends after the
     * matches.
     */
    private boolean isFooter(int position) {
        return data.get(position) == null  && position == getItemCount() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);

            // Returns at once; the other branches fall through to the shared return below.
            return new ProgressHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_match_header, parent, false);

            holder = new MatchHeaderHolder(v, callback);
        } else if (viewType == 4) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_match_footer, parent, false);

            holder = new MatchFooterHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_match, parent, false);

            holder = new MatchHolder(v, callback);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isProgress(position)) {

            ProgressHolder h = (ProgressHolder) holder;
            // The indeterminate drawable is wrapped and mutated so the colour filter changes this
            // bar's own drawable state rather than state shared with other drawables from the same
            // resource; MULTIPLY tints it with leagueColor.
            Drawable wrappedDrawable = DrawableCompat.wrap(h.pbProgress.getIndeterminateDrawable());

            wrappedDrawable = wrappedDrawable.mutate();

            wrappedDrawable.setColorFilter(leagueColor, PorterDuff.Mode.MULTIPLY);
            h.pbProgress.setIndeterminateDrawable(wrappedDrawable);


        }else {
            if (holder instanceof MatchHeaderHolder) {
                MatchHeaderHolder h = (MatchHeaderHolder) holder;
                h.txtHomeTeam.setText(context.getText(R.string.fantasy_recommend));
            }if (holder instanceof MatchFooterHolder) {
                MatchFooterHolder h = (MatchFooterHolder) holder;
                // Counts the entries minus two: with a header and 3 results the list is [null, 3
                // home, 3 away, null], size 8, so 8 - 2 = 6 > 2 selects the pro image and
                // show_more with 3; with 1 result the size is 4, 4 - 2 = 2, which selects the free
                // image and 2.
                if((data.size()-2)>2) {
                    h.imgLimit.setImageResource(R.drawable.limit_pro);
                    h.txtFooter.setText(context.getString(R.string.show_more, 3));
                }else {
                    h.imgLimit.setImageResource(R.drawable.limit_free);
                    h.txtFooter.setText(context.getString(R.string.show_more, 2));
                }
            }if (holder instanceof MatchHolder){
                MatchHolder h = (MatchHolder) holder;
                MatchModel m =data.get(position);
                // Home rows show team1 first and away rows swap the teams. An away row with id 0
                // shows only the home name.
                if (m.isHome){
                    h.txtHomeTeam.setText(m.team1.name);
                    h.txtGuestTeam.setText(m.team2.name);
                    h.txtPosition.setText("H");
                }else {
                    if (m.id == 0){
                        h.txtHomeTeam.setText(m.team1.name);
                        h.txtGuestTeam.setText("");
                        h.txtPosition.setText("");
                    }else {
                        h.txtHomeTeam.setText(m.team2.name);
                        h.txtGuestTeam.setText(m.team1.name);
                        h.txtPosition.setText("A");
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each model in result is changed in place to isHome = true and added; then a new MatchModel
     * per item, with the same id and the same team references, is added with isHome = false, so n
     * results become 2n match rows. A second call appends another header and another footer after
     * the existing rows.
     */
    public void addItems(List<MatchModel> result) {
        hideProgress();
        if (withHeader){
            showHeader();
        }

        for (int i=0;i<result.size();i++){
            result.get(i).isHome =true;
            data.add(result.get(i));
            notifyItemInserted(getItemCount() - 1);
        }

        for (int i=0;i<result.size();i++){
            MatchModel model  = new MatchModel(result.get(i).id);
            model.team1 = result.get(i).team1;
            model.team2 = result.get(i).team2;
            model.isHome =false;
            data.add(model);
            notifyItemInserted(getItemCount() - 1);
        }

        // trailing null entry is rendered as the footer
        data.add(null);
        notifyItemInserted(getItemCount() - 1);

    }



    /**
     * Returns null for header, footer and progress positions.
     */
    public MatchModel getItem(int position) {
        return data.get(position);
    }

}
