/*
 * Backs a paged RecyclerView of players, where a trailing null stands for a progress row while
 * more pages may follow. addItems decides from the page size and the total whether that row stays,
 * then inserts each page before it. Binding fills a player row with a photo, the match teams, a
 * news or line-up marker, a bar chart of recent fantasy points and a selected or locked state.
 * That state comes from shared selection counters: athleteCount, teamsId and the lock map are
 * changed by addPlayer, removePlayer and the select and unselect updates, and they are read during
 * bind to decide whether the add button is replaced by a limit notice. The first row can also
 * drive step 3 of the tour through the hosting activity.
 */
package today.kixx.presentation.view.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import today.kixx.R;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.model.TeamModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.adapters.callback.PlayerCallback;
import today.kixx.presentation.view.holders.PlayerHolder;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.ui.CircleTransform;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.utils.SPUtils;
import today.kixx.presentation.view.utils.Utils;

public class PlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Collects the constructor options; lock may be left null, and the bind step checks for that.
     */
    public static class Builder {
        private boolean withProgress = false;
        private Context context;
        private int color;
        private int teamCount;
        private int teamSize;
        private PlayerCallback callback;
        private SparseBooleanArray lock;
        private int athleteCount;
        private Activity activity;
        private Fragment parent;

        public Builder(final Context context) {
            this.context = context;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        public Builder color(final int color) {
            this.color = color;
            return this;
        }

        public Builder teamCount(final int teamCount) {
            this.teamCount = teamCount;
            return this;
        }

        public Builder teamSize(final int teamSize) {
            this.teamSize = teamSize;
            return this;
        }

        public Builder athleteCount(final int athleteCount) {
            this.athleteCount = athleteCount;
            return this;
        }

        public Builder callback(PlayerCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder lock(SparseBooleanArray lock) {
            this.lock = lock;
            return this;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder parent(Fragment parent) {
            this.parent = parent;
            return this;
        }

        public PlayerListAdapter build() {
            return new PlayerListAdapter(this);
        }
    }

    private final boolean withProgress;
    private final Context context;
    private final PlayerCallback callback;
    private final int color;
    private int teamCount;

    /**
     * Creates the list before any progress placeholder is appended; the constructor calls this
     * after copying all Builder fields.
     */
    private void init() {
        if (data == null) {
            data = new ArrayList<>();
        }

        if (withProgress) {
            showProgress();
        }
    }

    /**
     * Appends the null placeholder at the end, so pages are later inserted before it.
     */
    public void showProgress() {
        data.add(null);
        showProgress = true;
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Assumes the placeholder is the last element, which addItems keeps true by inserting pages
     * before it.
     */
    public void hideProgress() {
        if (showProgress) {
            int position = getItemCount() - 1;
            data.remove(position);
            notifyItemRemoved(position);
            showProgress = false;
        }
    }

    /**
     * Any null counts as progress while the flag is set, because the placeholder is the only null
     * this adapter adds.
     */
    public boolean isProgress(final int position) {
        return isShowProgress() && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    private List<PlayerModel> data;
    /**
     * Highest position that has already played the fade-in animation; -1 means none yet.
     */
    private int mLastPosition = -1;
    /**
     * Team of the row bound most recently; selectItem, unSelectItem and the team-limit checks read
     * it, so it must be set before they run in bind.
     */
    private TeamModel mTeam;
    private boolean showProgress;
    private int teamSize;


    public PlayerListAdapter(final Builder builder) {
        this.withProgress = builder.withProgress;
        this.context = builder.context;
        this.callback = builder.callback;
        lock = builder.lock;
        color = builder.color;
        teamCount = builder.teamCount;
        teamSize = builder.teamSize;
        athleteCount = builder.athleteCount;
        activity = builder.activity;
        parent = builder.parent;

        init();
    }

    @Override
    public int getItemViewType(int position) {
        return isProgress(position) ? 2 : 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);

            holder = new ProgressHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_players, parent, false);

            holder = new PlayerHolder(v, callback);
        }

        return holder;
    }

    private Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f)};
    }

    private Interpolator mInterpolator = new LinearInterpolator();

    /**
     * Clears the animated flag when a player row leaves the window, so the chart animates again
     * the next time that row is bound.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();

        if (position == RecyclerView.NO_POSITION || isProgress(holder.getAdapterPosition())) {
            return;
        }

        PlayerModel item = data.get(position);

        item.animated = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isProgress(position)) {
            PlayerHolder playerHolder = (PlayerHolder) holder;
            PlayerModel playerModel = data.get(position);

            // Only rows beyond the furthest position bound so far fade in from alpha 0.5 to 1 over
            // 300 ms; scrolling back to earlier rows does not replay the fade.
            if (position > mLastPosition) {
                for (Animator anim : getAnimators(((PlayerHolder) holder).ltContainer)) {
                    anim.setDuration(300)
                            .start();
                    anim.setInterpolator(mInterpolator);
                }
                mLastPosition = position;
            }

            Picasso.with(context)
                    .load(Uri.parse(playerModel.bigPhoto))
                    .placeholder(R.drawable.empty_bubble)
                    .transform(new CircleTransform())
                    .into(playerHolder.imgPlayer);

            playerHolder.txtHomeTeam.setText(playerModel.match.team1.name);
            playerHolder.txtGuestTeam.setText(playerModel.match.team2.name);
            mTeam = playerModel.team;
            playerHolder.txtValueAVG.setText(String.valueOf(playerModel.aggregate.avgPoints));
            playerHolder.txtPopular.setText(context.getString(R.string.popular, playerModel.popular));
            playerHolder.txtPlayerName.setText(playerModel.secondName);
            playerHolder.txtPosition.setText(getAmplua(playerModel.ampluaId));

            // dateLastNews is scaled by 1000, so it is read in seconds; the news time minus now
            // plus one day is positive when the news is under a day old. For example, news 10
            // hours old gives -10h + 24h > 0, which shows the day icon; news 2 days old fails this
            // test but passes the three-day test below (-48h + 72h > 0), which shows the week
            // icon; news 4 days old hides the icon.
            if (((playerModel.dateLastNews * 1000L) - Calendar.getInstance().getTimeInMillis() + TimeUnit.DAYS.toMillis(1)) > 0) {
                playerHolder.ivNews.setImageResource(R.drawable.news_day);
                playerHolder.ivNews.setVisibility(View.VISIBLE);
            } else if (((playerModel.dateLastNews * 1000L) - Calendar.getInstance().getTimeInMillis() + TimeUnit.DAYS.toMillis(3)) > 0) {
                playerHolder.ivNews.setImageResource(R.drawable.news_week);
                playerHolder.ivNews.setVisibility(View.VISIBLE);
            } else {
                playerHolder.ivNews.setVisibility(View.GONE);
            }

            // A confirmed starter shows the line-up marker, and that marker takes the place of any
            // news icon chosen above.
            if (playerModel.started == 1) {
                playerHolder.imgInLineUp.setVisibility(View.VISIBLE);
                if (playerHolder.ivNews.getVisibility() == View.VISIBLE) {
                    playerHolder.ivNews.setVisibility(View.GONE);
                }
            } else {
                playerHolder.imgInLineUp.setVisibility(View.GONE);
            }

            Drawable background = playerHolder.btnAdd.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(color);
            }

            // Builds one bar per fantasyPoints entry; the x index (size - i) - 1 reverses the
            // order, so with 5 entries the first one lands at x = 4 and the last at x = 0.
            ArrayList<BarEntry> entries = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            BarEntry bar;
            ArrayList<String> values = new ArrayList<>();
            for (int i = 0; i < playerModel.fantasyPoints.size(); i++) {
                Integer value = playerModel.fantasyPoints.get(i);
                values.add("");
                if (value != null) {
                    // Negative scores are drawn at their absolute height in red; a zero gets a red
                    // 0.4 stub so that a bar is still visible; 1-3 are yellow, 4-8 green and 9 or
                    // more dark green; a null is a zero-height yellow bar.
                    if (value < 0) {
                        bar = new BarEntry(Math.abs(value), (playerModel.fantasyPoints.size() - i) - 1);
                        colors.add(ContextCompat.getColor(context, R.color.bar_red));
                        entries.add(bar);
                    } else if (value == 0) {
                        bar = new BarEntry(0.4f, (playerModel.fantasyPoints.size() - i) - 1);
                        colors.add(ContextCompat.getColor(context, R.color.bar_red));
                        entries.add(bar);
                    } else {
                        bar = new BarEntry(value, (playerModel.fantasyPoints.size() - i) - 1);
                        if (value > 0 && value < 4) {
                            colors.add(ContextCompat.getColor(context, R.color.bar_yellow));
                        } else if (value >= 4 && value < 9) {
                            colors.add(ContextCompat.getColor(context, R.color.bar_green));
                        } else {
                            colors.add(ContextCompat.getColor(context, R.color.bar_dark_green));
                        }
                        entries.add(bar);
                    }

                } else {
                    colors.add(context.getResources().getColor(R.color.bar_yellow));
                    entries.add(new BarEntry(0f, (playerModel.fantasyPoints.size() - i) - 1));
                }

            }

            BarDataSet d = new BarDataSet(entries, "");
            d.setColors(colors);
            d.setDrawValues(false);

            ArrayList<IBarDataSet> sets = new ArrayList<>();
            sets.add(d);

            // From here on, data in this method names the local BarData, not the adapter's list
            // field.
            BarData data = new BarData(values, sets);
            playerHolder.bcDiagram.setData(data);
            playerHolder.bcDiagram.setDescription("");
            // Runs the grow animation only once per model until onViewDetachedFromWindow clears
            // the flag.
            if (!playerModel.animated) {
                playerHolder.bcDiagram.animateY(700, Easing.EasingOption.EaseInCubic);
                playerModel.animated = true;
            }
            playerHolder.bcDiagram.getAxisRight().setEnabled(false);
            playerHolder.bcDiagram.getAxisLeft().setEnabled(false);
            playerHolder.bcDiagram.getXAxis().setEnabled(false);
            // Fixes the top of the hidden left axis at 8, so every row draws its bars on the same
            // scale.
            playerHolder.bcDiagram.getAxisLeft().setAxisMaxValue(8);
            playerHolder.bcDiagram.setViewPortOffsets(10, 0, 10, 0);
            playerHolder.bcDiagram.setTouchEnabled(false);
            Legend l = playerHolder.bcDiagram.getLegend();
            l.setEnabled(false);


            // A selected player is never locked. Otherwise the row is locked when the lock map
            // marks its amplua, unless the amplua is not 1 and key 5 is not set. The team checks
            // below can then lock the row even if it was unlocked above. lockPlayer mirrors
            // whatever the row ends up showing.
            if (playerModel.selected) {
                unlockItem(playerHolder);
                selectItem(playerHolder, playerModel);
                playerModel.lockPlayer = false;
            } else {
                unSelectItem(playerHolder, playerModel);

                if (lock != null && lock.get(playerModel.ampluaId)) {
                    if ((playerModel.ampluaId != 1) && !lock.get(5)) {
                        unlockItem(playerHolder);
                        playerModel.lockPlayer = false;
                    } else {
                        lockItem(playerHolder, playerModel.ampluaId);
                        playerModel.lockPlayer = true;
                    }
                } else {
                    unlockItem(playerHolder);
                    playerModel.lockPlayer = false;
                }
                // Locks a player whose team is already in teamsId when few slots are left. For
                // example, with more than one team, teamSize 11 and athleteCount 9, 2 slots
                // remain, so the row locks if teamsId is exactly this player's team; with 1 slot
                // left, it locks if teamsId holds fewer than 3 teams including this one. With one
                // team or none, it locks when fewer than 2 slots remain and teamsId holds fewer
                // than 2 teams including this one.
                if (teamCount > 1) {
                    if ((((teamSize - athleteCount) == 2) && ((teamsId.size() == 1) && (teamsId.contains(mTeam.id))))) {
                        lockItem(playerHolder, playerModel.ampluaId);
                        playerModel.lockPlayer = true;
                    } else if (((((teamSize - athleteCount) == 1) && ((teamsId.size() < 3) && (teamsId.contains(mTeam.id)))))) {
                        lockItem(playerHolder, playerModel.ampluaId);
                        playerModel.lockPlayer = true;
                    }
                } else {
                    if ((( teamSize - athleteCount < 2) && ((teamsId.size() < 2) && (teamsId.contains(mTeam.id))))) {
                        lockItem(playerHolder, playerModel.ampluaId);
                        playerModel.lockPlayer = true;
                    }
                }
            }

            // Star colour contrasts with the row background: white on the selected background,
            // black on white.
            if (playerModel.selected) {
                playerHolder.ltRating.setStars(playerModel.mark, Color.WHITE);
            } else {
                playerHolder.ltRating.setStars(playerModel.mark, Color.BLACK);
            }

            // Keeps the holder at position 0; when the stored tour step is STEP_3, it passes that
            // holder's view to the activity, which must be a CompleteTeamActivity or the cast
            // throws.
            if (position == 0) {
                firstHolder = playerHolder;
                SPUtils spUtils = new SPUtils(context);
                if (spUtils.getTour() == TourGuide.STEP.STEP_3) {
                    ((CompleteTeamActivity) activity).onStep3(parent, firstHolder.view);
                }
            }
        }
    }

    PlayerHolder firstHolder;

    /**
     * Puts a row into its selected look: white text on the selected background, the player's own
     * team in the main colour and the opponent in the sub colour, and the chart and add button
     * swapped for the undo button and the selected label. If mTeam matches neither team of the
     * match, the two team labels keep their colours.
     */
    public void selectItem(PlayerHolder h, PlayerModel m) {
        h.ltContainer.setBackgroundResource(R.drawable.selector_player_holder_selected);
        int main = ContextCompat.getColor(context, R.color.colorWhite);
        int sub = ContextCompat.getColor(context, R.color.colorSubText);
        h.txtPopular.setTextColor(main);
        h.txtValueAVG.setTextColor(main);
        h.txtAVG.setTextColor(main);
        h.txtPopular.setTextColor(main);
        h.txtPosition.setTextColor(main);
        h.txtPlayerName.setTextColor(main);

        if (mTeam.id == m.match.team1.id) {
            h.txtHomeTeam.setTextColor(main);
            h.txtGuestTeam.setTextColor(sub);
        } else if (mTeam.id == m.match.team2.id) {
            h.txtHomeTeam.setTextColor(sub);
            h.txtGuestTeam.setTextColor(main);
        }
        h.txtVs.setTextColor(sub);
        h.bcDiagram.setVisibility(View.INVISIBLE);
        h.btnAdd.setVisibility(View.INVISIBLE);
        h.btnUndo.setVisibility(View.VISIBLE);
        h.txtSelected.setVisibility(View.VISIBLE);
    }

    /**
     * Puts a row back into its unselected look: dark text on white, the chart and add button
     * shown, and the undo button and selected label hidden.
     */
    public void unSelectItem(PlayerHolder h, PlayerModel m) {
        h.ltContainer.setBackgroundResource(R.color.colorWhite);
        int main = ContextCompat.getColor(context, R.color.colorBlack);
        int sub = ContextCompat.getColor(context, R.color.colorDividerSub);
        h.txtValueAVG.setTextColor(main);
        h.txtPopular.setTextColor(main);
        h.txtAVG.setTextColor(main);
        h.txtPopular.setTextColor(main);
        h.txtPosition.setTextColor(main);
        h.txtPlayerName.setTextColor(main);

        if (mTeam.id == m.match.team1.id) {
            h.txtHomeTeam.setTextColor(main);
            h.txtGuestTeam.setTextColor(sub);
        } else if (mTeam.id == m.match.team2.id) {
            h.txtHomeTeam.setTextColor(sub);
            h.txtGuestTeam.setTextColor(main);
        }
        h.txtVs.setTextColor(sub);
        h.bcDiagram.setVisibility(View.VISIBLE);
        h.btnAdd.setVisibility(View.VISIBLE);
        h.btnUndo.setVisibility(View.INVISIBLE);
        h.txtSelected.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * With page_size 20, a total of 45 and an empty list, 0 + 20 <= 45 keeps or adds the progress
     * row; later, once size plus 20 exceeds 45, it is removed. The size here includes the
     * placeholder if it is present. An empty result still updates the progress row but inserts
     * nothing.
     */
    public void addItems(List<PlayerModel> result, int total) {


        int count = context.getResources().getInteger(R.integer.page_size);

        if (data.size() + count > total) {
            hideProgress();
        } else {
            if (!isShowProgress()) {
                showProgress();
            }
        }

        if (!result.isEmpty()) {
            if (isShowProgress()) {
                // Inserts the page before the trailing placeholder, then refreshes the whole list.
                data.addAll(getItemCount() - 1, result);
            } else {
                data.addAll(getItemCount(), result);
            }

            notifyDataSetChanged();
        }


    }


    public PlayerModel getItem(int position) {
        return position < 0 ? data.get(position) : data.get(position);
    }

    /**
     * Shows the limit layout with the position name and hides the add button; unlockItem reverses
     * this.
     */
    public void lockItem(PlayerHolder h, int amplua) {
        h.txtLimit.setText(context.getString(R.string.limit, getAmplua(amplua)));
        h.btnAdd.setVisibility(View.INVISIBLE);
        h.ltLock.setVisibility(View.VISIBLE);
    }

    public void unlockItem(PlayerHolder h) {
        h.btnAdd.setVisibility(View.VISIBLE);
        if (h.ltLock.getVisibility() != View.INVISIBLE) {
            h.ltLock.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps the amplua codes 1-4 to position names; any other code gets the midfielder label.
     */
    private String getAmplua(int amplua) {
        String s;
        switch (amplua) {
            case 1:
                s = context.getString(R.string.position_goalkeeper);
                break;
            case 2:
                s = context.getString(R.string.position_defender);
                break;
            case 3:
                s = context.getString(R.string.position_midfielder);
                break;
            case 4:
                s = context.getString(R.string.position_forward);
                break;
            default:
                s = context.getString(R.string.position_midfielder);
                break;
        }
        return s;
    }


    /**
     * Number of selected players; addPlayer and removePlayer keep it in step with the selected
     * flags, and the bind step compares it with teamSize.
     */
    public int athleteCount;
    /**
     * The constructor replaces this default with the Builder's map, which may be null.
     */
    public SparseBooleanArray lock = new SparseBooleanArray(5);
    /**
     * Team ids of the current selection, used by the team-limit locks in bind.
     */
    public Set<Integer> teamsId = new HashSet<>();
    private Activity activity;
    private Fragment parent;

    /**
     * Marks each given model that is present in the list as selected and redraws its row;
     * addPlayer does not count a model twice.
     */
    public void onSelectedUpdate(List<PlayerModel> selected) {
        for (PlayerModel model : selected) {
            if (Utils.contains(data, model)) {
                addPlayer(model);
                notifyItemChanged(data.indexOf(model));
            }
        }
    }

    /**
     * Unselects every listed player that is currently selected but absent from the given list,
     * skipping the progress null.
     */
    public void onUnSelectedUpdate(List<PlayerModel> selected) {
        for (PlayerModel model : data) {
            if (model != null && !Utils.contains(selected, model) && data.get(data.indexOf(model)).selected) {
                removePlayer(model);
                notifyItemChanged(data.indexOf(model));
            }
        }
    }



    /**
     * Removes items from the end backwards so the remaining indices stay valid for each notify
     * call; the progress placeholder goes too, hence the flag reset.
     */
    public void removeItems() {
        for (int i = data.size()-1; i > -1; i--) {
            data.remove(i);
            notifyItemRemoved(i);
        }
        showProgress = false;
    }

    /**
     * Throws when the list is empty.
     */
    public PlayerModel getDataFirstElement() {
        return data.get(0);
    }

    /**
     * Finds the stored copy with indexOf and counts it only if it was not selected before, so
     * repeated adds leave athleteCount unchanged; its team id is added to teamsId.
     */
    public void addPlayer(PlayerModel model) {
        if (!data.get(data.indexOf(model)).selected) {
            athleteCount++;
        }
        data.get(data.indexOf(model)).selected = true;
        teamsId.add(data.get(data.indexOf(model)).team.id);
    }

    /**
     * Decrements only for a player that was selected, and keeps the team id unless the activity's
     * hasTeammate returns false for this model; the activity must be a CompleteTeamActivity.
     */
    public void removePlayer(PlayerModel model) {
        if (data.get(data.indexOf(model)).selected) {
            athleteCount--;
        }
        data.get(data.indexOf(model)).selected = false;
        if (!((CompleteTeamActivity) activity).hasTeammate(model))
            teamsId.remove(data.get(data.indexOf(model)).team.id);
    }

    /**
     * Adds a team id to teamsId without touching athleteCount.
     */
    public void addTeamId(int id) {
        teamsId.add(id);
    }

}
