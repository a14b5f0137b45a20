/*
 * One match between team1 and team2 with its start time, score and status, read by Gson from JSON.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "start_time")
    public long startTime;
    @SerializedName(value = "format_start_time")
    public String formatStartTime;
    @SerializedName(value = "is_home")
    public boolean isHome;
    @SerializedName(value = "team1")
    public TeamEntity team1;
    @SerializedName(value = "team2")
    public TeamEntity team2;
    @SerializedName(value = "team1_goals")
    public int team1Goals;
    @SerializedName(value = "team2_goals")
    public int team2Goals;
    /**
     * Held in a byte, so the status number must stay within -128 to 127.
     */
    @SerializedName(value = "status")
    public byte status;
}
