package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An old_value/new_value pair with its type and time, read by Gson from JSON; the league arrives
 * as league_id and, when sent, as a nested LeagueEntity.
 */
public class TransactionEntity {

    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "created_at")
    public long createdAt;
    @SerializedName(value = "new_value")
    public int newValue;
    @SerializedName(value = "old_value")
    public int oldValue;
    @SerializedName(value = "league_id")
    public int leagueId;
    @SerializedName(value = "league")
    public LeagueEntity league;
}
