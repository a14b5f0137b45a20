/*
 * Feeds a RecyclerView for a fantasy-team screen. The rows are a progress row, an optional edit
 * row, one row per player and a trailing create row, all kept in one shared list where null
 * entries stand for the non-player rows. The Builder collects the context, callbacks, league and
 * progress flag, and the constructor seeds the list. addItems replaces the list and records the
 * player count. After that, getItemViewType and onBindViewHolder route each position to an edit,
 * create or player binding, using the position, the null entries and the league status. Player
 * rows build a points text and an events summary from the role's point table and the player's
 * stats, and add icon views for some events.
 */
package today.kixx.presentation.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import today.kixx.R;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.adapters.callback.UserTeamCreateCallback;
import today.kixx.presentation.view.adapters.callback.UserTeamEditCallback;
import today.kixx.presentation.view.holders.ProgressHolder;
import today.kixx.presentation.view.holders.UserTeamCreateHolder;
import today.kixx.presentation.view.holders.UserTeamEditHolder;
import today.kixx.presentation.view.holders.UserTeamPlayerCommonHolder;
import today.kixx.presentation.view.holders.UserTeamPlayerHolder;
import today.kixx.presentation.view.holders.UserTeamPlayerStarsHolder;
import today.kixx.presentation.view.ui.CircleTransform;
import today.kixx.presentation.view.utils.ScreenUtils;

public class UserTeamPlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies resources, strings, Picasso and the TextViews built during binding; it comes from
     * the Builder, not from the parent view.
     */
    private final Context                   context;
    /**
     * Passed unchanged to the create holder in onCreateViewHolder; it stays null if the Builder
     * never received one.
     */
    private final UserTeamCreateCallback    callbackCreate;
    /**
     * Passed unchanged to the edit holder in onCreateViewHolder; it stays null if the Builder
     * never received one.
     */
    private final UserTeamEditCallback      callbackEdit;
    /**
     * Shared item list in which null entries stand for progress, edit and create rows; addItems
     * replaces it wholesale, while showProgress and hideProgress add or remove its last entry.
     */
    private       List<FantasyPlayerModel>  data;
    /**
     * True while a progress placeholder has been appended; set only by showProgress and cleared
     * only by hideProgress.
     */
    private boolean showProgress;
    /**
     * Builder flag, read once in init.
     */
    private boolean withProgress;
    /**
     * Every type check and bind dereferences it, so a league must be passed to the Builder before
     * addItems runs or any row binds.
     */
    private LeagueModel league;
    /**
     * Number of real players from the last addItems call, placeholders excluded; read by
     * bindEditHolder to choose the button text.
     */
    private int countPlayers = 0;

    /**
     * Copies the Builder's values before calling init; the order matters because init reads
     * withProgress.
     */
    private UserTeamPlayerListAdapter(Builder builder) {
        this.context        = builder.context;
        this.callbackCreate = builder.callbackCreate;
        this.callbackEdit   = builder.callbackEdit;
        this.withProgress   = builder.withProgress;
        this.league         = builder.league;
        init();
    }

    private void init() {
        // The field has no initializer, so on construction this always creates a fresh empty list.
        if (data == null) {
            data = new ArrayList<>();
        }

        // With the flag set, data starts as a single null, which isProgress treats as the progress
        // row at position 0.
        if (withProgress) {
            showProgress();
        }
    }

    /**
     * Maps the ints from getItemViewType to layouts and holders: 0 progress, 1 edit, 3 create, 4
     * player with stars. Type 2, and any other value, falls to the plain player row. Only the edit
     * and create holders receive callbacks.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_progress, parent, false);
            holder = new ProgressHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_team_edit, parent, false);
            holder = new UserTeamEditHolder(v, callbackEdit);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_team_create, parent, false);
            holder = new UserTeamCreateHolder(v, callbackCreate);
        } else if (viewType == 4) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_team_player_stars, parent, false);
            holder = new UserTeamPlayerStarsHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_team_player, parent, false);
            holder = new UserTeamPlayerHolder(v);
        }

        return holder;

    }

    /**
     * Runs the same checks in the same order as getItemViewType, so each holder is bound by the
     * method that matches the type it was created for; progress rows need no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isProgress(position)) {
            return;
        }

        if (isEditHolder(position)) {
            bindEditHolder(holder);
            return;
        }

        if (isCreateHolder(position)) {
            bindCreateHolder(holder);
            return;
        }

        bindCommonHolder(holder, position);
    }

    /**
     * Tints the edit row with the tournament's additional color; when that string is null or empty
     * the row keeps its layout styling. Color.parseColor throws IllegalArgumentException on a
     * string it cannot parse, so a malformed non-empty color makes the bind fail.
     */
    private void bindEditHolder(RecyclerView.ViewHolder holder) {
        if (league.tournament.additionalColor != null && league.tournament.additionalColor.length() > 0) {
            UserTeamEditHolder userTeamEditHolder = (UserTeamEditHolder) holder;
            // Only a GradientDrawable background gets a 2 dp stroke in the color; other drawable
            // types are left as they are, while the text color below still changes.
            Drawable background = userTeamEditHolder.tvAbodone.getBackground();

            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;

                if (league.tournament.additionalColor != null && league.tournament.additionalColor.length() > 0) {
                    gradientDrawable.setStroke(ScreenUtils.dpToPx(2), Color.parseColor(league.tournament.additionalColor));
                }

            }

            userTeamEditHolder.tvAbodone.setTextColor(Color.parseColor(league.tournament.additionalColor));

            background = userTeamEditHolder.tvEdit.getBackground();
            // countPlayers excludes placeholder rows. With playersCountMax 11 and 8 players the
            // button offers adding players; with 11 or more it offers editing them.
            if(countPlayers < league.playersCountMax) {
                userTeamEditHolder.tvEdit.setText(R.string.title_user_team_add_players);
            } else {
                userTeamEditHolder.tvEdit.setText(R.string.title_user_team_edit_players);
            }

            // ShapeDrawable and GradientDrawable take their fill color through different APIs; any
            // other background type is left untouched.
            if (background instanceof ShapeDrawable) {
                ShapeDrawable shapeDrawable = (ShapeDrawable) background;
                shapeDrawable.getPaint().setColor(Color.parseColor(league.tournament.additionalColor));
            } else if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(Color.parseColor(league.tournament.additionalColor));
            }
        }
    }

    /**
     * Uses the same color rule as the edit row, but changes only the fill of the create button's
     * background.
     */
    private void bindCreateHolder(RecyclerView.ViewHolder holder) {
        if (league.tournament.additionalColor != null && league.tournament.additionalColor.length() > 0) {
            UserTeamCreateHolder userTeamCreateHolder = (UserTeamCreateHolder) holder;
            Drawable background = userTeamCreateHolder.tvCreate.getBackground();

            if (background instanceof ShapeDrawable) {
                ShapeDrawable shapeDrawable = (ShapeDrawable) background;
                shapeDrawable.getPaint().setColor(Color.parseColor(league.tournament.additionalColor));
            } else if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(Color.parseColor(league.tournament.additionalColor));
            }
        }
    }

    /**
     * Binds both player row types: first the shared photo, team, role and name, then either star
     * ratings or the points and events block. The cast requires the holders built for types 2 and
     * 4 to be UserTeamPlayerCommonHolder instances.
     */
    private void bindCommonHolder(RecyclerView.ViewHolder holder, int position) {
        UserTeamPlayerCommonHolder commonHolder = (UserTeamPlayerCommonHolder) holder;
        FantasyPlayerModel player = data.get(position);

        // Picasso loads the large photo asynchronously, shows the default player image until it
        // arrives, and crops it to a circle.
        Picasso.with(context)
            .load(Uri.parse(player.bigPhoto))
            .placeholder(R.drawable.players_default)
            .transform(new CircleTransform())
            .into(commonHolder.imgPlayer
        );

        // Without a team the home-team text is not set here, so it keeps whatever the view already
        // held.
        if (player.team != null) {
            commonHolder.txtHomeTeam.setText(player.team.name);
        }

        commonHolder.tvAmplua.setText(getRole(player.ampluaId));
        commonHolder.txtPlayerName.setText(player.secondName);

        // Star rows exist only in status-1 leagues, where the points and events block is not
        // shown; the mark is drawn in black.
        if(isPlayerWithStars(position)) {
            UserTeamPlayerStarsHolder playerStarsHolder = (UserTeamPlayerStarsHolder) holder;
            playerStarsHolder.ltRating.setStars(player.mark, Color.BLACK);
        } else {
            UserTeamPlayerHolder playerHolder = (UserTeamPlayerHolder) holder;
            playerHolder.tvPoints.setVisibility(View.INVISIBLE);
            playerHolder.llInfo.setVisibility(View.INVISIBLE);

            playerHolder.tvPoints.setVisibility(View.VISIBLE);
            // Recycled rows may still hold event views from an earlier player, so the container is
            // cleared before new views are added.
            playerHolder.llEvents.removeAllViews();

            // Points are blanked only for a status-1 player in a status-2 league. For example,
            // league 2 with player 2 shows fantasyPoint, while league 2 with player 1 shows an
            // empty string.
            if (league.status != 2 || player.status != 1) {
                playerHolder.tvPoints.setText(String.valueOf(player.fantasyPoint));
            } else {
                playerHolder.tvPoints.setText("");
            }

            playerHolder.llInfo.setVisibility(View.VISIBLE);
            SpannableStringBuilder events = new SpannableStringBuilder();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The right margin is twice the integer resource, passed to setMargins unconverted, so
            // it is in pixels; the same params object is reused for every icon view in this row.
            layoutParams.setMargins(0, 0, context.getResources().getInteger(R.integer.width_layout_player_stats_icons) * 2, 0);

            // getStatus and handleStats both read player.stats, so they are reached only inside
            // this branch.
            if (player.stats != null) {
                playerHolder.llInfo.setVisibility(View.VISIBLE);

                // Indexes read below: 0 goals, 1 assists, 2 red cards, 3 yellow cards, 4 and 5
                // minutes bonuses, 6 missed penalties, 7 keeper penalty saves, 8 clean sheets, 9
                // saves, 10 conceded goals.
                int fantasyPoints[] = getFantasyPoints(player.ampluaId);
                TextView minutes = new TextView(context);
                minutes.setTextSize(context.getResources().getInteger(R.integer.text_size_layout_player_icon));
                minutes.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

                // A player who started shows formatted minutesPlayed; otherwise tvPoints becomes a
                // dash, under the same blanking rule used above.
                if (player.stats.minutesStarted > 0) {
                    minutes.setText(context.getString(R.string.text_played_minutes, player.stats.minutesPlayed));
                } else {
                    if (league.status != 2 || player.status != 1) {
                        playerHolder.tvPoints.setText("-");
                    }
                    // For a non-starting status-3 player in a status-2 or status-3 league the text
                    // stays empty, so the check below leaves the view out; every other non-starter
                    // gets a dash.
                    if (
                            (league.status != 2 && league.status != 3)
                                    ||
                                    player.status != 3
                                    ||
                                    (player.stats != null && player.stats.minutesStarted != 0)
                            ) {
                        minutes.setText("-");
                    }
                }

                // The minutes view appears only for status-3 players in status-2 or status-3
                // leagues, and only with non-empty text.
                if (
                        (league.status == 2 || league.status == 3)
                        &&
                        player.status == 3
                        &&
                        !"".equals(minutes.getText().toString())
                        ) {
                    playerHolder.llEvents.addView(minutes, layoutParams);
                }

                // At most one minutes bonus is listed, and each needs a non-zero table entry. 60
                // or more minutes uses entry 4; otherwise more than 1 minute uses entry 5. For
                // example, 75 minutes picks entry 4, 30 picks entry 5, and 1 minute picks neither.
                if (player.stats.minutesPlayed >= 60
                    && fantasyPoints[4] != 0) {
                    events.append(context.getString(R.string.text_played_ninety_minutes));
                    // Html.fromHtml turns the b tags into a bold span, which
                    // SpannableStringBuilder keeps when appending.
                    events.append(
                        Html.fromHtml(
                            "<b>"
                                + context.getString(
                                R.string.text_points_value, fantasyPoints[4])
                                + "</b>"
                        )
                    );
                } else if (player.stats.minutesPlayed > 1
                    && fantasyPoints[5] != 0) {
                    events.append(context.getString(R.string.text_played_other_ninety_minutes));
                    events.append(
                        Html.fromHtml(
                            "<b>"
                                + context.getString(
                                R.string.text_points_value, fantasyPoints[5])
                                + "</b>"
                        )
                    );
                }

                // The status note comes after the minutes text and before the per-event lines; a
                // null result appends nothing.
                String playerStatus = getStatus(league, player);
                if (playerStatus != null) {
                    events.append(playerStatus);
                }

                handleStats(player, playerHolder, events, fantasyPoints, layoutParams);
            } else {
                // Without stats the row shows a fixed no-events message and a dash for points, and
                // no icon views are added.
                events.append(context.getString(R.string.text_there_is_no_events_for_player));
                playerHolder.tvPoints.setText("-");
            }

            playerHolder.tvEvents.setText(events);
        }
    }

    /**
     * Role codes as amplua_id has them everywhere: 1 goalkeeper, 2 defender, 3 midfielder, 4
     * forward. Unknown roles use the goalkeeper point table.
     */
    private int[] getFantasyPoints(int role) {
        int points[];

        // Each call reads the table from resources again; every table must have at least 11
        // entries, because bindCommonHolder and handleStats index up to 10.
        switch (role) {
            case 2:
                points = context.getResources().getIntArray(R.array.points_defender);
                break;
            case 3:
                points = context.getResources().getIntArray(R.array.points_midfielder);
                break;
            case 4:
                points = context.getResources().getIntArray(R.array.points_forward);
                break;
            case 1:
                points = context.getResources().getIntArray(R.array.points_gk);
                break;
            default:
                points = context.getResources().getIntArray(R.array.points_gk);
                break;
        }

        return points;
    }

    /**
     * Returns the localized label for a role code; unknown codes get the forward label, while
     * getFantasyPoints gives them the goalkeeper table.
     */
    private String getRole(int role) {
        String playerRole;

        switch (role) {
            case 2:
                playerRole = context.getString(R.string.text_role_defender);
                break;
            case 3:
                playerRole = context.getString(R.string.text_role_midfielder);
                break;
            case 4:
                playerRole = context.getString(R.string.text_role_forward);
                break;
            case 1:
                playerRole = context.getString(R.string.text_role_gk);
                break;
            default:
                playerRole = context.getString(R.string.text_role_forward);
                break;
        }

        return playerRole;
    }

    /**
     * Picks at most one note from the league status, the player status and whether the player
     * started. League 2 covers player statuses 1 to 3, league 3 only player status 3, and every
     * other combination returns null. For example, league 2 with player 2, started and
     * hasNoAchievements true, gives the base-not-achieved text. Most branches read
     * stats.minutesStarted, so stats must be non-null here.
     */
    private String getStatus(LeagueModel league, FantasyPlayerModel player) {
        String status = null;
        switch (league.status) {
            case 2:
                if (player.status == 1) {
                    status = context.getString(R.string.text_alt_not_played);
                } else if (player.status == 2 && player.stats.minutesStarted == 0) {
                    status = context.getString(R.string.text_base_not_played);
                } else if (
                        player.status == 2
                                && player.stats.minutesStarted > 0
                                && player.hasNoAchievements()
                        ) {
                    status = context.getString(R.string.text_base_not_achieved_events);
                } else if (player.status == 3 && player.stats.minutesStarted == 0) {
                    status = context.getString(R.string.text_second_not_played);
                }
                break;
            case 3:
                if (player.status == 3 && player.stats.minutesStarted == 0) {
                    status = context.getString(R.string.text_second_not_played);
                }
                break;
        }

        return status;
    }

    /**
     * Appends one text segment per event in a fixed order. Each segment is the label, then the
     * count followed by a non-breaking space when the count exceeds 1, then the bold points total,
     * which is the count times the role's table entry. Goals, yellow cards, red cards and assists
     * also add an icon view to llEvents; the other events are text only. Each category is gated by
     * the player's has method, which receives the same table.
     */
    private void handleStats(
            FantasyPlayerModel player,
            UserTeamPlayerHolder playerHolder,
            SpannableStringBuilder events,
            int[] fantasyPoints,
            LinearLayout.LayoutParams layoutParams
    ) {
        // Goals
        if (player.hasGoals(fantasyPoints)) {
            // Text and icon sizes come from integer resources. The icon is sized in dp and placed
            // to the right of the text, which stays empty for a single event.
            TextView goals = new TextView(context);
            goals.setGravity(Gravity.CENTER_VERTICAL);
            goals.setTextSize(context.getResources().getInteger(R.integer.text_size_layout_player_icon_text));
            Drawable image = ContextCompat.getDrawable(context, R.drawable.ic_goal);
            image.setBounds(0, 0, ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)), ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)));
            goals.setCompoundDrawables(null, null, image, null);
            events.append(context.getString(R.string.text_goal));

            if (player.stats.goals > 1) {
                goals.setText(context.getString(R.string.text_played_multiple_numbers, player.stats.goals));
                events.append(context.getString(R.string.text_multiple_value, player.stats.goals));
                events.append("\u00a0");
            }

            playerHolder.llEvents.addView(goals, layoutParams);
            // For example, 2 goals with fantasyPoints[0] equal to 4 shows a count of 2 and a bold
            // total of 8.
            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, player.stats.goals * fantasyPoints[0]) + "</b>"));
        }

        // Yellow cards
        if (player.hasYellowCards(fantasyPoints)) {
            TextView yCards = new TextView(context);
            yCards.setGravity(Gravity.CENTER_VERTICAL);
            yCards.setTextSize(context.getResources().getInteger(R.integer.text_size_layout_player_icon_text));
            Drawable image = ContextCompat.getDrawable(context, R.drawable.ic_yellow_card);
            image.setBounds(0, 0, ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)), ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)));
            yCards.setCompoundDrawables(null, null, image, null);
            events.append(context.getString(R.string.text_yellow_card));

            if (player.stats.yellowCards > 1) {
                yCards.setText(context.getString(R.string.text_played_multiple_numbers, player.stats.yellowCards));
                events.append(context.getString(R.string.text_multiple_value, player.stats.yellowCards));
                events.append("\u00a0");
            }

            playerHolder.llEvents.addView(yCards, layoutParams);
            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, player.stats.yellowCards * fantasyPoints[3]) + "</b>"));
        }

        // Red card
        if (player.hasRedCards(fantasyPoints)) {
            TextView rCards = new TextView(context);
            rCards.setGravity(Gravity.CENTER_VERTICAL);
            rCards.setTextSize(context.getResources().getInteger(R.integer.text_size_layout_player_icon_text));
            Drawable image = ContextCompat.getDrawable(context, R.drawable.ic_red_card);
            image.setBounds(0, 0, ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)), ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)));
            rCards.setCompoundDrawables(null, null, image, null);
            events.append(context.getString(R.string.text_red_card));

            if (player.stats.redCards > 1) {
                rCards.setText(context.getString(R.string.text_played_multiple_numbers, player.stats.redCards));
                events.append(context.getString(R.string.text_multiple_value, player.stats.redCards));
                events.append("\u00a0");
            }

            playerHolder.llEvents.addView(rCards, layoutParams);
            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, player.stats.redCards * fantasyPoints[2]) + "</b>"));
        }

        // Assists
        if (player.hasGoalPasses(fantasyPoints)) {
            TextView assist = new TextView(context);
            assist.setGravity(Gravity.CENTER_VERTICAL);
            assist.setTextSize(context.getResources().getInteger(R.integer.text_size_layout_player_icon_text));
            Drawable image = ContextCompat.getDrawable(context, R.drawable.ic_asist);
            image.setBounds(0, 0, ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)), ScreenUtils.dpToPx(context.getResources().getInteger(R.integer.text_size_layout_player_icon)));
            assist.setCompoundDrawables(null, null, image, null);
            events.append(context.getString(R.string.text_assist));

            if (player.stats.goalPasses > 1) {
                assist.setText(context.getString(R.string.text_played_multiple_numbers, player.stats.goalPasses));
                events.append(context.getString(R.string.text_multiple_value, player.stats.goalPasses));
                events.append("\u00a0");
            }

            playerHolder.llEvents.addView(assist, layoutParams);
            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, player.stats.goalPasses * fantasyPoints[1]) + "</b>"));
        }

        // Penalty missed
        if (player.hasPenaltyMissed(fantasyPoints)) {
            // Penalty, clean-sheet, save and conceded lines add no icon view, only text.
            events.append(context.getString(R.string.text_penalty_missed));

            if (player.stats.penaltyMissed > 1) {
                events.append(context.getString(R.string.text_multiple_value, player.stats.penaltyMissed));
                events.append("\u00a0");
            }

            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, player.stats.penaltyMissed * fantasyPoints[6]) + "</b>"));
        }

        // Penalty goal keeper saved
        if (player.hasGkPenaltySaves(fantasyPoints)) {
            events.append(context.getString(R.string.text_gk_penalty_saves));

            if (player.stats.gkPenaltySaves > 1) {
                events.append(context.getString(R.string.text_multiple_value, player.stats.gkPenaltySaves));
                events.append("\u00a0");
            }

            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, player.stats.gkPenaltySaves * fantasyPoints[7]) + "</b>"));
        }

        // Clean sheet
        if (player.hasCleanSheet(fantasyPoints)) {
            events.append(context.getString(R.string.text_clean_sheet));

            if (player.stats.cleanSheet > 1) {
                events.append(context.getString(R.string.text_multiple_value, player.stats.cleanSheet));
                events.append("\u00a0");
            }

            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, player.stats.cleanSheet * fantasyPoints[8]) + "</b>"));
        }

        // Saves
        if (player.hasSaves(fantasyPoints)) {
            events.append(context.getString(R.string.text_save));

            // Saves are counted in whole groups of three. 7 saves gives 2 groups, shown as a count
            // and scored as 2 times entry 9, while 4 saves gives 1 group with no count shown.
            if ((player.stats.saves / 3) > 1) {
                events.append(context.getString(R.string.text_multiple_value, (player.stats.saves / 3)));
                events.append("\u00a0");
            }

            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, (player.stats.saves / 3) * fantasyPoints[9]) + "</b>"));
        }

        // Conceded goals
        if (player.hasConceded(fantasyPoints)) {
            events.append(context.getString(R.string.text_conceded_goals));

            // Conceded goals are counted in whole pairs. 5 conceded gives 2 pairs, scored as 2
            // times entry 10, while 3 conceded gives 1 pair with no count shown.
            if ((player.stats.conceded / 2) > 1) {
                events.append(context.getString(R.string.text_multiple_value, (player.stats.conceded / 2)));
                events.append("\u00a0");
            }

            events.append(Html.fromHtml("<b>" + context.getString(R.string.text_points_value, (player.stats.conceded / 2) * fantasyPoints[10]) + "</b>"));
        }
    }

    /**
     * Counts the placeholder nulls too, so edit, create and progress rows are included.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces data with a new list built from result, so any entry appended by showProgress is
     * dropped while the showProgress flag keeps its value. For example, a status-1 league with
     * three players gives five items: edit, three star rows and create. Other statuses give four:
     * three plain rows and create.
     */
    public void addItems(List<FantasyPlayerModel> result) {
        // Counts only the real players, before the placeholders are added.
        countPlayers = result.size();

        List<FantasyPlayerModel> players = new ArrayList<>();

        // Leading placeholder for the edit row
        if (league.status == 1) {
            players.add(null);
        }

        players.addAll(result);
        // Trailing placeholder for the create row
        players.add(null);
        data = players;
        notifyDataSetChanged();
    }

    /**
     * Derives the type from position, null entries and league status alone, so the list must keep
     * the layout that addItems builds.
     */
    @Override
    public int getItemViewType(int position) {
        // The order of the checks is significant. Progress wins over edit at position 0, and
        // create matches position 0 only outside a status-1 league. A non-null item outside a
        // status-1 league is type 2.
        return isProgress(position) ? 0 : isEditHolder(position) ? 1 : isCreateHolder(position) ? 3 : isPlayerWithStars(position) ? 4 : 2;
    }

    /**
     * True for every non-null item past position 0 in a status-1 league; in lists from addItems,
     * position 0 there holds the edit placeholder.
     */
    private boolean isPlayerWithStars(int position) {
        return league.status == 1 && position != 0 && data.get(position) != null;
    }

    /**
     * Matches only a null at position 0 in a status-1 league, such as the leading entry addItems
     * inserts.
     */
    private boolean isEditHolder(int position) {
        return league.status == 1 && position == 0 && data.get(position) == null;
    }

    private boolean isCreateHolder(int position) {
        // Any null past position 0, or at position 0 outside a status-1 league, counts as a create row.
        return (position != 0 || league.status != 1) && data.get(position) == null;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * Appends a null placeholder and sets the flag without notifying observers; data already
     * exists here because init creates it.
     */
    public void showProgress() {
        data.add(null);
        showProgress = true;
    }

    /**
     * Removes whatever item is last in data and notifies observers; when the flag is clear it does
     * nothing, so repeated calls remove at most one item.
     */
    public void hideProgress() {
        if (showProgress) {
            data.remove(data.size() - 1);
            notifyDataSetChanged();
            showProgress = false;
        }
    }

    /**
     * A progress row is recognized only when the list holds exactly one entry and it is null, as
     * init leaves it with withProgress set. A null appended to a longer list is typed by the other
     * checks instead.
     */
    public boolean isProgress(int position) {
        return isShowProgress() && data.size() == 1 && data.get(position) == null;
    }

    /**
     * Collects optional settings for the adapter; unset callbacks stay null and withProgress
     * defaults to false.
     */
    public static class Builder {

        private       Context                context;
        private       UserTeamCreateCallback callbackCreate;
        private       UserTeamEditCallback   callbackEdit;
        private       boolean                withProgress = false;
        private      LeagueModel league;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The two callback overloads differ only by parameter type, so setting both callbacks
         * takes two separate calls.
         */
        public Builder callback(UserTeamCreateCallback callback) {
            this.callbackCreate = callback;
            return this;
        }

        public Builder callback(UserTeamEditCallback callback) {
            this.callbackEdit = callback;
            return this;
        }

        public Builder league(LeagueModel league) {
            this.league = league;
            return this;
        }

        public Builder withProgress(boolean withProgress) {
            this.withProgress = withProgress;
            return this;
        }

        /**
         * Builds the adapter, whose constructor seeds data from these values right away.
         */
        public UserTeamPlayerListAdapter build() {
            return new UserTeamPlayerListAdapter(this);
        }
    }

}
