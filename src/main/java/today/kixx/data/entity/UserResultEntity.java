package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One user's result in a league: points, prize, real_money and place. The user arrives as user_id
 * and, when sent, as a nested UserEntity, read from separate keys.
 */
public class UserResultEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "user_id")
    public int userId;
    @SerializedName(value = "league_id")
    public int leagueId;
    @SerializedName(value = "points")
    public int points;
    @SerializedName(value = "prize")
    public int prize;
    @SerializedName(value = "real_money")
    public int realMoney;
    @SerializedName(value = "place")
    public int place;
    @SerializedName(value = "user")
    public UserEntity user;
}
