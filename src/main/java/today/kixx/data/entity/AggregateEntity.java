/*
 * Gson-mapped set of totals and averages, each read from the snake_case key in its annotation.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class AggregateEntity {

    @SerializedName("total_points") public int totalPoints;
    @SerializedName("sum_fantasy_points") public int sumFantasyPoints;
    @SerializedName("goals") public int goals;
    @SerializedName("goal_and_pass") public int goalAndPass;
    @SerializedName("goal_passes") public int goalPasses;
    @SerializedName("clean_sheet") public int cleanSheet;
    /**
     * avgPoints is the only float here; avg_conceded and avg_fantasy_points are read into ints.
     */
    @SerializedName("avg_points") public float avgPoints;
    @SerializedName("avg_conceded") public int avgConceded;
    @SerializedName("avg_fantasy_points") public int avgFantasyPoints;

}
