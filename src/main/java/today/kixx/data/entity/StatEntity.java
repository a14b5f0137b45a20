package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Per-match counts such as goals, cards, penalties and fantasy_points, read by Gson from JSON. The
 * match appears both as match_id and as a nested MatchEntity, filled from separate keys.
 */
public class StatEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "match_id")
    public int matchId;
    @SerializedName(value = "minutes_played")
    public int minutesPlayed;
    @SerializedName(value = "goals")
    public int goals;
    @SerializedName(value = "goal_passes")
    public int goalPasses;
    @SerializedName(value = "goal_and_pass")
    public int goalAndPass;
    @SerializedName(value = "red_cards")
    public int redCards;
    @SerializedName(value = "yellow_cards")
    public int yellowCards;
    @SerializedName(value = "penalty")
    public int penalty;
    /**
     * An int, so the JSON must send a whole number; a fractional value such as 50.5 makes Gson
     * fail.
     */
    @SerializedName(value = "penalty_percent")
    public int penaltyPercent;
    @SerializedName(value = "penalty_missed")
    public int penaltyMissed;
    @SerializedName(value = "clean_sheet")
    public int cleanSheet;
    @SerializedName(value = "gk_penalty_saves")
    public int gkPenaltySaves;
    @SerializedName(value = "match")
    public MatchEntity match;
    @SerializedName(value = "fantasy_points")
    public int fantasyPoints;
}
