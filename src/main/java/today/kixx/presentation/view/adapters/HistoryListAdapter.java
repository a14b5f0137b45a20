/*
 * Shows a RecyclerView list of past leagues, which can end in a null sentinel entry that is drawn
 * as a loading row. The nested Builder collects settings, the constructor copies them, and init()
 * replaces a null list with an empty one and appends the sentinel when progress was requested.
 * Each league row gets names, a logo, a tournament color strip, either result fields or a
 * cancelled block, and a date header that appears only when its date label differs from the row
 * above. addItems inserts each new page before the sentinel and uses totalCount and the running
 * specCount to decide whether the sentinel stays.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.TournamentModel;
import today.kixx.presentation.view.adapters.callback.HistoryTeamCallback;
import today.kixx.presentation.view.holders.HistoryTeamHolder;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.ImageUtils;
import today.kixx.presentation.view.utils.SPUtils;
import today.kixx.presentation.view.utils.Utils;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates the league row for
     * any code other than PROGRESS.
     */
    private static final int DATA = 1;
    private static final int PROGRESS = 2;

    private Context context;
    private List<LeagueModel> data;
    /**
     * True while the last element of data is the null sentinel; withProgress is only read once, in
     * init().
     */
    private boolean showProgress;
    private boolean withProgress;
    private EndlessListener endlessListener;
    /**
     * Running total of the specCount values passed to addItems, subtracted from totalCount when
     * deciding whether more pages can follow.
     */
    private int specCount = 0;
    private HistoryTeamCallback callback;

    public HistoryListAdapter(Builder builder) {
        this.data = builder.leagues;
        this.withProgress = builder.withProgress;
        this.endlessListener = builder.endlessListener;
        this.context = builder.context;
        this.callback = builder.callback;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewCode) {
        RecyclerView.ViewHolder holder;
        if (viewCode != PROGRESS) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427464, viewGroup, false);
            holder = new HistoryTeamHolder(v, callback);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427558, viewGroup, false);
            holder = new ProgressHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        if (!isProgress(position)) {
            String date;

            LeagueModel league = data.get(position);
            HistoryTeamHolder holder = (HistoryTeamHolder) base;

            // A league without a tournament gets a placeholder tournament with id -1 and resource
            // strings for name and colors. It is stored back into the league, so the logo and
            // color lines below can dereference it, and later binds reuse it.
            if (league.tournament == null) {
                TournamentModel tournamentModel = new TournamentModel(-1); // dummy tournament model
                tournamentModel.name = context.getString(2131755058);
                tournamentModel.color = context.getString(2131755296);
                tournamentModel.additionalColor = context.getString(2131755295);
                league.tournament = tournamentModel;
            }

            // players count and type
            if (league.playersCountMax == 5) {
                // For any other playersCountMax the text is not set in this bind, so the view
                // keeps what it showed before.
                holder.tvPlayersAside.setText(2131755411);
            } else if (league.playersCountMax == 8) {
                holder.tvPlayersAside.setText(2131755412);
            } else if (league.playersCountMax == 11) {
                holder.tvPlayersAside.setText(2131755410);
            }

            // game time
            SimpleDateFormat rangeFormat = new SimpleDateFormat(context.getString(2131755141), Locale.getDefault());
            // finish is in seconds; multiplying by the long 1000L keeps the product in long range,
            // e.g. 1500000000 becomes 1500000000000 ms.
            String dateRange = rangeFormat.format(new Date(league.finish * 1000L));
            holder.tvDate.setText(dateRange);

            // league logo
            String logo = league.tournament.bigLogo;
            if ("".equals(logo)) {
                logo = null;
            }

            // set tournament dummy color
            if ("".equals(league.tournament.color) || " ".equals(league.tournament.color)) {
                league.tournament.color = context.getString(2131755296);
            }
            if ("".equals(league.tournament.additionalColor) || " ".equals(league.tournament.additionalColor)) {
                league.tournament.additionalColor = context.getString(2131755295);
            }

            // The same drawable is the placeholder and the error image, so a row whose logo cannot
            // be loaded keeps showing it.
            Picasso.with(context).load(ImageUtils.getImageUrl(logo))
                    .placeholder(2131231032)
                    .error(2131231032)
                    .into(holder.ivLogo);
            holder.vTourmanetColor.setBackgroundColor(Color.parseColor(league.tournament.color));
            holder.tvLeagueLongName.setText(Html.fromHtml(league.name));

            holder.tvTournamentName.setText(Html.fromHtml(league.tournament.name));
            // Statuses 4 and 5 show only the cancelled block, and prize, experience and rate are
            // not set in that case.
            if (league.status == 4 || league.status == 5) {
                holder.llBottom.setVisibility(View.GONE);
                holder.llCancelled.setVisibility(View.VISIBLE);
            } else {
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.llCancelled.setVisibility(View.GONE);

                if (league.fantasyTeam != null && league.fantasyTeam.prize > 0) {
                    // The prize is stored in hundredths: 1250 becomes 12.5f before
                    // Utils.moneyFormat.
                    holder.tvPrize.setText(context.getString(2131755471, Utils.moneyFormat(league.fantasyTeam.prize / 100f)));
                } else {
                    holder.tvPrize.setText(null);
                }

                if (league.fantasyTeam != null && league.fantasyTeam.xp > 0) {
                    holder.tvExp.setText(context.getString(2131755220, league.fantasyTeam.xp));
                } else {
                    holder.tvExp.setText(null);
                }

                // With userPlace 3 and usersCount 20 this renders a bold " 3" followed by "/20".
                holder.tvRate.setText(Html.fromHtml("<b> " + league.userPlace + "</b>/" + league.usersCount));
            }

            // showDate returns null when this row's label matches the previous row's, so
            // consecutive rows sharing a label show one header.
            date = showDate(position);

            if (!isProgress(position) && date != null) {
                holder.tvDateHeader.setVisibility(View.VISIBLE);
                holder.tvDateAgo.setText(date);
            } else {
                holder.tvDateHeader.setVisibility(View.GONE);
            }

            // The badge drawable is mutated before tinting so the color filter stays on this copy
            // rather than on the state shared with other uses of the resource. A nonzero
            // realMoney, also in hundredths, overwrites the prize text set earlier.
            if (league.isPayed == 1) {
                holder.txtEuroBadge.setVisibility(View.VISIBLE);
                Drawable icon = ContextCompat.getDrawable(context, 2131230999).mutate();
                icon.setColorFilter(Color.parseColor(league.tournament.color), PorterDuff.Mode.MULTIPLY);
                holder.txtEuroBadge.setBackground(icon);
                if(league.fantasyTeam != null && league.fantasyTeam.realMoney != 0) {
                    holder.tvPrize.setText(context.getString(2131755472, Utils.moneyFormat(league.fantasyTeam.realMoney / 100f)));
                }
            } else {
                holder.txtEuroBadge.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Compares the label of this row with the row above. At position 0, prev stays 0, the epoch,
     * which reDate formats as a year, so the first row gets a header unless its own label is that
     * same string.
     */
    private String showDate(int position) {
        long current = 0, prev = 0;
        current = data.get(position).finish * 1000L;
        if (position != 0 && !isProgress(position - 1)) // if not the first position and the previous item is not progress
            prev = data.get(position - 1).finish * 1000L;

        String currDate = reDate(current);
        String prevDate = reDate(prev);

        if (currDate.equals(prevDate))
            currDate = null;

        return currDate;
    }

    /**
     * Picks a label for a timestamp in milliseconds. The day difference uses whole days since the
     * epoch in UTC, not local calendar days. Differences below 2 (0, 1, or negative for future
     * times) go through the MessageFormat pattern, e.g. days 1 fills {0} with 1. Otherwise, the
     * same calendar year gives a month name, and an older year gives a four-digit year in the
     * locale held by SPUtils.
     */
    private String reDate(long timestampCurrent) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(timestampCurrent);
        long days = TimeUnit.MILLISECONDS.toDays(new Date().getTime()) - TimeUnit.MILLISECONDS.toDays(timestampCurrent);
        String s;
        SPUtils sp = new SPUtils(context);
        if (days < 2) {         // first 2 days return days ago
            String fmt = context.getResources().getString(2131755143);
            s = MessageFormat.format(fmt, days);
        } else if (nowCalendar.get(Calendar.YEAR) == current.get(Calendar.YEAR)) { // for same year result Month
            s = getMonth(context, current.get(Calendar.MONTH));
        } else {                   // for different year return year
            Date date = new Date(timestampCurrent);
            DateFormat formatter = new SimpleDateFormat("yyyy", new Locale(sp.getLocale()));
            s = formatter.format(date);
        }
        return s;
    }

    /**
     * Calendar.MONTH is zero-based, so index 0 must be January and the array needs at least 12
     * entries; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public static String getMonth(Context context, int num) {
        String[] months = context.getResources().getStringArray(2130903053);
        return months[num];
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? PROGRESS : DATA;
    }

    /**
     * A null entry counts as the loading row only while showProgress is true.
     */
    public boolean isProgress(int position) {
        return isShowProgress() && data.get(position) == null;
    }

    /**
     * Example: data holds 20 leagues plus the sentinel (size 21), the step resource is 10,
     * totalCount is 30 and this.specCount is 0. Then 21 + 10 > 30, so the sentinel is removed and
     * the leagues are appended at the end. With totalCount 40 the sentinel stays, and the offset
     * of 1 inserts the leagues just before it. previousSize counts the sentinel when it is
     * present.
     */
    public void addItems(List<LeagueModel> leagues, boolean withProgress, int totalCount, int specCount) {
        this.specCount += specCount;
        int previousDataSize = 0;
        int previousSize = data.size();
        int increaseStep = context.getResources().getInteger(2131361810);
        if (previousSize + increaseStep > totalCount - this.specCount) {
            hideProgress();
        } else {
            if (!isShowProgress()) {
                showProgress();
            }
        }
        if (isShowProgress()) {
            previousDataSize = 1;
        }
        data.addAll(getItemCount() - previousDataSize, leagues);
        // Every row is rebound, since the insertion point depends on whether the sentinel was
        // kept.
        notifyDataSetChanged();
    }

    public LeagueModel getItem(int position) {
        return data.get(position);
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * Appends the null sentinel and marks it shown; addItems calls this only when no sentinel is
     * present, and init runs once.
     */
    public void showProgress() {
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    public void hideProgress() {
        if (showProgress) {
            data.remove(data.size() - 1);
            // After the removal, data.size() equals the index the sentinel occupied.
            notifyItemRemoved(data.size());
            showProgress = false;
        }
    }

    /**
     * Holds the constructor inputs. setEndlessListener also registers the listener as a scroll
     * listener on the RecyclerView immediately, before build().
     */
    public static class Builder {

        private Context context;
        private final RecyclerView recyclerView;
        private List<LeagueModel> leagues;
        private boolean withProgress = false;
        private EndlessListener endlessListener;
        private HistoryTeamCallback callback;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder setEndlessListener(EndlessListener endlessListener) {
            this.endlessListener = endlessListener;
            recyclerView.addOnScrollListener(endlessListener);
            return this;
        }

        public Builder callback(HistoryTeamCallback callback) {
            this.callback = callback;
            return this;
        }

        public HistoryListAdapter build() {
            return new HistoryListAdapter(this);
        }
    }
}
