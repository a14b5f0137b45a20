/*
 * Gson-mapped per-match statistics for one player. Every field is an int read from the snake_case
 * key in its annotation, and missing keys stay 0.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class FantasyPlayerStatsEntity {

    @SerializedName("match_id") public int matchId;
    @SerializedName("team_id") public int teamId;
    /**
     * The JSON key is "minute_started", singular, while the field is minutesStarted; the
     * annotation keeps the two linked.
     */
    @SerializedName("minute_started") public int minutesStarted;
    @SerializedName("minutes_played") public int minutesPlayed;
    @SerializedName("goals") public int goals;
    @SerializedName("goal_passes") public int goalPasses;
    @SerializedName("goal_and_pass") public int goalAndPass;
    @SerializedName("conceded") public int conceded;
    @SerializedName("clean_sheet") public int cleanSheet;
    @SerializedName("yellow_cards") public int yellowCards;
    @SerializedName("red_cards") public int redCards;
    @SerializedName("saves") public int saves;
    @SerializedName("gk_penalty_saves") public int gkPenaltySaves;
    /**
     * penalty, penaltyMissed and penaltyAll come from three separate keys; the code never derives
     * one from the others.
     */
    @SerializedName("penalty") public int penalty;
    @SerializedName("penalty_missed") public int penaltyMissed;
    @SerializedName("penalty_all") public int penaltyAll;

}
