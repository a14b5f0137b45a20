/*
 * Gson-mapped fantasy team with league and user ids, counts, placing, experience, points, money
 * amounts and its player list.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FantasyTeamEntity {

    @SerializedName("id") public int id;
    /**
     * Read as an int from "is_new", not as a boolean.
     */
    @SerializedName("is_new") public int isNew;
    @SerializedName("league_id") public int leagueId;
    @SerializedName("user_id") public int userId;
    @SerializedName("count_matches") public int countMatches;
    @SerializedName("count_players") public int countPlayers;
    @SerializedName("all_users") public int allUsers;
    @SerializedName("place") public int place;
    @SerializedName("percent") public int percent;
    @SerializedName("xp") public int xp;
    @SerializedName("fantasy_points") public int fantasyPoints;
    /**
     * prize and realMoney are floats, while fantasy points and xp are ints.
     */
    @SerializedName("prize") public float prize;
    @SerializedName("real_money") public float realMoney;
    @SerializedName("players") public List<PlayerEntity> players;

}
