/*
 * Shows a list of matches, each row with both teams' names and logos, the formatted start time,
 * and a center area that depends on time to kickoff. Each holder owns a CountDownTimer. Binding
 * cancels the old timer, builds a new one, and starts it after a short delay so its ticks fall on
 * whole seconds; onViewRecycled cancels it again. Before kickoff, position 0 shows a live
 * countdown and later rows show fixed text. Once a match has started, the row shows the score
 * instead.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import today.kixx.presentation.model.MatchModel;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.adapters.callback.LeagueMatchCallback;
import today.kixx.presentation.view.holders.LeagueMatchHolder;
import today.kixx.presentation.view.utils.ImageUtils;

public class LeagueMatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DATA = 1;

    private Context context;
    private List<MatchModel> data;
    private LeagueMatchCallback callback;
    int width;
    int widthMargins;
    int margins;

    public LeagueMatchListAdapter(Builder builder) {
        this.data = builder.matches;
        this.context = builder.context;
        this.callback = builder.callback;
        init();
        // Dimensions are read after init(); widthMargins is width plus twice another dimension
        // (e.g. 100 + 2 × 8 = 116), and margins is twice the sum of two further dimensions.
        width = (int) context.getResources().getDimension(2131165261);
        widthMargins = width + ((int) context.getResources().getDimension(2131165260) * 2);
        margins = (((int) context.getResources().getDimension(2131165379) + (int) context.getResources().getDimension(2131165378)) * 2);
    }

    private void init() {
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(2131427479, viewGroup, false);

        return new LeagueMatchHolder(v, callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        MatchModel match = data.get(position);
        LeagueMatchHolder holder = (LeagueMatchHolder) base;

        // A recycled holder may still own a running timer from an earlier match, which would keep
        // writing into this row.
        if (holder.timer != null) {
            holder.timer.cancel();
        }

        holder.tvLeftTeam.setText(match.team1.name);
        Picasso.with(context).load(ImageUtils.getImageUrl(match.team1.logo))
                .error(2131231192)
                .placeholder(2131231191)
                .into(holder.ivLeftTeam);

        holder.tvRightTeam.setText(match.team2.name);
        Picasso.with(context).load(ImageUtils.getImageUrl(match.team2.logo))
                .error(2131231192)
                .placeholder(2131231191)
                .into(holder.ivRightTeam);

        SimpleDateFormat deadlineFormat = new SimpleDateFormat(
                context.getString(2131755283), Locale.getDefault());
        String dateRange = deadlineFormat.format(new Date(match.startTime * 1000L));
        holder.tvDateTime.setText(dateRange);

        // Milliseconds until kickoff, negative once the match has started.
        long remains = match.startTime * 1000L - Calendar.getInstance().getTimeInMillis();

        // The duration is cut to whole seconds: remains 5750 gives a 5000 ms timer that ticks
        // every second. The timer is created even when remains is not positive, but it is started
        // only in the branch below.
        holder.timer = new CountDownTimer(remains / 1000 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Only position 0 makes tvStartsAt visible, so on other rows the ticking text
                // stays hidden until onFinish.
                holder.tvStartsAt.setText(context.getString(2131755394) + "\n" + LeagueListActivity.getDurationBreakdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                holder.tvScore.setText(2131755375);
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvVs.setVisibility(View.INVISIBLE);
                holder.tvStartsAt.setVisibility(View.INVISIBLE);
            }
        };

        // start the countdown aligned to the next full second
        if (remains > 0) {
            // The runnable starts the timer only if the holder still owns this exact instance, so
            // a timer replaced by a later bind before the delay elapses never starts. The delay is
            // the leftover part of a second: 5750 gives 750 ms, after which 5000 ms of ticks end
            // at kickoff.
            final CountDownTimer timer = holder.timer;
            holder.tvDateTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (holder.timer == timer) {
                        timer.start();
                    }
                }
            }, remains % 1000);
        }

        if (remains > 0 && position == 0) {
            holder.tvStartsAt.setText(context.getString(2131755394) + "\n" + LeagueListActivity.getDurationBreakdown(remains));
            holder.tvScore.setVisibility(View.INVISIBLE);
            holder.tvStartsAt.setVisibility(View.VISIBLE);
            holder.tvVs.setVisibility(View.INVISIBLE);
        } else if (remains > 0) {
            holder.tvVs.setText(2131755474);
            holder.tvScore.setVisibility(View.INVISIBLE);
            holder.tvStartsAt.setVisibility(View.INVISIBLE);
            holder.tvVs.setVisibility(View.VISIBLE);
        } else {
            // The score is rendered as team1Goals, a colon, then team2Goals, e.g. "2:1".
            holder.tvScore.setText(String.valueOf(match.team1Goals) + ":" + String.valueOf(match.team2Goals));
            holder.tvScore.setVisibility(View.VISIBLE);
            holder.tvStartsAt.setVisibility(View.INVISIBLE);
            holder.tvVs.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return DATA;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder base) {
        super.onViewRecycled(base);
        LeagueMatchHolder holder = (LeagueMatchHolder) base;
        if (holder.timer != null) {
            holder.timer.cancel();
        }
    }

    /**
     * A null list is ignored; each match is appended and announced with its own insert
     * notification.
     */
    public void addItems(List<MatchModel> matchModels) {
        if (matchModels != null) {
            for (MatchModel matchModel : matchModels) {
                data.add(data.size(), matchModel);
                notifyItemInserted(data.size() - 1);
            }
        }
    }

    /**
     * Collects the context and RecyclerView; build() passes the builder to the adapter
     * constructor, which falls back to an empty list when matches is null.
     */
    public static class Builder {

        private Context context;
        private final RecyclerView recyclerView;
        private List<MatchModel> matches;
        private LeagueMatchCallback callback;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public LeagueMatchListAdapter build() {
            return new LeagueMatchListAdapter(this);
        }
    }
}
