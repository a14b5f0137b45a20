/*
 * Feeds a RecyclerView on a statistics screen with an optional profile header, league-win cards,
 * lucky-player cards and a loading row at the end, all in one list of Object. The header and the
 * loading row are both null entries, at position 0 and at the end, and isHeader and isProgress
 * separate them by position and flags. Other entries are typed by class: a LeagueModel becomes a
 * winner card and any other entry a player card. getItemViewType, onCreateViewHolder and
 * onBindViewHolder share the numbers 0, 1, 3 and 4 for these kinds. Pages arrive through
 * addLeagueItems or addPlayerItems, which insert ahead of the loading row and then remove it. The
 * header binds from the current user held by App rather than from the list.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.model.TournamentModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.view.adapters.callback.TransactionCallback;
import today.kixx.presentation.view.holders.LuckyPlayerHolder;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.StatisticHolder;
import today.kixx.presentation.view.holders.WinnerHolder;
import today.kixx.presentation.view.ui.CircleTransform;
import today.kixx.presentation.view.utils.Utils;

public class StatisticListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final boolean withProgress;
    private final Context context;
    private final TransactionCallback callback;
    private final boolean withHeader;
    /**
     * Always starts empty because the builder passes no items. It holds a null header at index 0
     * when withHeader is set, then LeagueModel or PlayerModel entries, then a null loading row at
     * the end while showProgress is true.
     */
    private ArrayList<Object> data;
    private boolean showProgress;

    /**
     * Construct the adapter.
     * @param builder Builder for constructor.
     */
    public StatisticListAdapter(Builder builder) {
        this.withProgress = builder.withProgress;
        this.context = builder.context;
        this.callback = builder.callback;
        this.withHeader = builder.withHeader;
        init();
    }

    /**
     * Call all methods for {@link StatisticListAdapter} initialization
     */
    private void init() {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Order matters: the header is added before the loading row, so the header sits at index 0
        // and the loading row stays last. With both flags the list is [null, null]: position 0 is
        // the header and position 1 the loading row.
        if (withHeader) {
            showHeader();
        }
        if (withProgress) {
            showProgress();
        }
    }

    /**
     * Set header on top recycler view
     */
    private void showHeader() {
        data.add(null);
        notifyItemInserted(0);
    }

    public void showProgress() {
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Removes the last entry, so it relies on the loading row being last.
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
        // 0 is the loading row, 1 the header, 3 a LeagueModel and 4 every other entry. The
        // progress check runs first but excludes position 0 when a header exists.
        return isProgress(position) ? 0 : isHeader(position) ? 1 : data.get(position) instanceof LeagueModel ? 3 : 4;
    }

    private boolean isHeader(int position) {
        // The header is only ever the null at position 0, and only when the adapter was built with
        // a header.
        return withHeader && data.get(position) == null && position == 0;
    }

    public boolean isProgress(int position) {
        // The header entry is never progress, which keeps the two null entries apart when the header is
        // present.
        return isShowProgress() && data.get(position) == null && !isHeader(position);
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
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_profile_stat, parent, false);

            holder = new StatisticHolder(v);
        } else if (viewType == 3){
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_info_win_league, parent, false);

            holder = new WinnerHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_info_lucky_player, parent, false);

            holder = new LuckyPlayerHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row needs no binding.
        if (holder instanceof ProgressHolder) {
            return;
        } else if (holder instanceof StatisticHolder) {
            StatisticHolder h = (StatisticHolder) holder;
            // If no user is set, the header keeps whatever text its views already show.
            UserModel model = App.getInstance().getCurrentUser();

            if (model != null) {
                h.txtGames.setText(String.valueOf(model.countTeams));
                h.txtXP.setText(String.valueOf(model.experience));
                h.txtLevel.setText(String.valueOf(model.level));
                h.txtWins.setText(String.valueOf(model.wins));
                h.txtXpLastWeek.setText(context.getString(R.string.txt_xp_last_week,
                        String.valueOf(model.xpLastWeek)));
                // Remaining XP is experienceNextLevel minus experience, shown with the next level
                // number. Example: 1500 and 1200 at level 4 give 300 XP to level 5.
                h.txtXpToNextLevel.setText(context.getString(R.string.txt_xp_to_next_level,
                        String.valueOf(model.experienceNextLevel - model.experience),
                        String.valueOf(model.level + 1)));
            }
        } else if (holder instanceof WinnerHolder) {
            LeagueModel model = (LeagueModel) data.get(position);
            // A league with no tournament gets a fallback tournament with id -1, whose name and
            // colours come from string resources. It is stored on the model, so later binds reuse
            // it.
            if (model.tournament == null) {
                TournamentModel tournamentModel = new TournamentModel(-1);
                tournamentModel.name = context.getString(R.string.txt_test_league);
                tournamentModel.color = context.getString(R.string.color_test_league);
                tournamentModel.additionalColor = context.getString(R.string.color_test_league_cup);
                model.tournament = tournamentModel;
            }
            WinnerHolder h = (WinnerHolder) holder;
            h.txtDate.setText(Utils.convertToDate(model.start));
            h.txtLeague.setText(model.tournament.name);
            h.txtLeagueName.setText(model.name);

            // The cast applies to prize before the division, so the value is divided by 100 as an
            // integer and truncated: 2550 shows as 25. A prize of zero or less clears the text.
            if (model.fantasyTeam.prize > 0) {
                h.txtMoney.setText(context.getString(R.string.txt_reward,
                        String.valueOf((int)model.fantasyTeam.prize/100)));
            } else {
                h.txtMoney.setText(null);
            }

            Drawable background = h.ltContainer.getBackground();
            // Only a GradientDrawable background takes the tournament colour; other backgrounds
            // keep their own. Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse, so tournament colours must be valid colour strings.
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(Color.parseColor(model.tournament.color));
            }

            // Mutating the wrapped drawable gives this image its own state, so the SRC_IN tint in
            // the tournament's second colour does not spread to other cup images sharing the same
            // resource.
            Drawable wrappedDrawable = DrawableCompat.wrap(h.imgCup.getDrawable());
            wrappedDrawable = wrappedDrawable.mutate();
            wrappedDrawable
                    .setColorFilter(Color.parseColor(model.tournament.additionalColor),
                            PorterDuff.Mode.SRC_IN);
            h.imgCup.setImageDrawable(wrappedDrawable);

        } else if (holder instanceof LuckyPlayerHolder) {
            // Any entry that is not a LeagueModel reaches here and is cast to PlayerModel.
            PlayerModel m = (PlayerModel) data.get(position);
            LuckyPlayerHolder h = (LuckyPlayerHolder) holder;

            // Picasso loads the big photo asynchronously and reshapes it through CircleTransform.
            Picasso.with(context).load(Uri.parse(m.bigPhoto))
                    .transform(new CircleTransform())
                    .into(h.imgPlayer);
            h.txtPlayerName.setText(m.secondName);
            h.txtPosition.setText(getAmplua(m.ampluaId));
            // Shows the first team only when the list exists, is non-empty and its first entry is
            // non-null. Otherwise it clears the text so a recycled view does not show an earlier
            // team.
            if (m.teams != null && m.teams.size() > 0 && m.teams.get(0) != null) {
                h.txtTeam.setText(m.teams.get(0).name);
            } else {
                h.txtTeam.setText(null);
            }

            Drawable wrappedDrawable = DrawableCompat.wrap(h.imgCup.getDrawable());
            wrappedDrawable = wrappedDrawable.mutate();
            wrappedDrawable
                    .setColorFilter(Color.parseColor("#FFB400"),
                            PorterDuff.Mode.SRC_IN);
            h.imgCup.setImageDrawable(wrappedDrawable);

            h.txtPoint.setText(String.valueOf(m.countWins));

            // The plural form is chosen by countWins, which is also the format argument.
            String pluralAndroid=context.getResources().getQuantityString(R.plurals.txt_win,
                    m.countWins, m.countWins);
            h.tvTrophiesWon.setText(pluralAndroid);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inserts before the loading row when one is shown, keeping it last so hideProgress can drop
     * it. Example: data [header, loading] plus 10 leagues inserts at index 1, moves the loading
     * row to index 11, and then removes it. An empty result changes nothing and leaves the loading
     * row in place.
     */
    public void addLeagueItems(List<LeagueModel> result, int total) {
        if (!result.isEmpty()) {
            if (isShowProgress()) {
                int start = getItemCount() - 1;
                data.addAll(start, result);
                notifyItemRangeInserted(start, result.size());
            } else {
                int start = getItemCount();
                data.addAll(start, result);
                notifyItemRangeInserted(start, result.size());
            }
            hideProgress();
        }
    }

    /**
     * Unlike addLeagueItems, this runs even for an empty list, so the loading row is always
     * removed.
     */
    public void addPlayerItems(List<PlayerModel> result) {
        if (isShowProgress()) {
            int start = getItemCount() - 1;
            data.addAll(start, result);
            notifyItemRangeInserted(start, result.size());
        } else {
            int start = getItemCount();
            data.addAll(start, result);
            notifyItemRangeInserted(start, result.size());
        }
        hideProgress();
    }

    /**
     * Maps position ids 1 to 4 to goalkeeper, defenders, midfielders and forwards; any other id
     * falls back to midfielders.
     */
    private String getAmplua(int ampluaId) {
        String position;

        switch (ampluaId) {
            case 1:
                position = context.getString(R.string.txt_goalkeeper);
                break;
            case 2:
                position = context.getString(R.string.txt_defenders);
                break;
            case 3:
                position = context.getString(R.string.txt_midfields);
                break;
            case 4:
                position = context.getString(R.string.txt_forwards);
                break;
            default:
                position = context.getString(R.string.txt_midfields);
        }
        return position;
    }

    /**
     * Both flags default to false and are switched on by withProgress and withHeader; the callback
     * is optional.
     */
    public static class Builder {
        private Context context;
        private boolean withProgress = false;
        private TransactionCallback callback;
        private boolean withHeader = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withProgress() {
            this.withProgress = true;
            return this;
        }

        public Builder withHeader() {
            this.withHeader = true;
            return this;
        }

        public Builder callback(TransactionCallback callback) {
            this.callback = callback;
            return this;
        }

        public StatisticListAdapter build() {
            return new StatisticListAdapter(this);
        }
    }
}
