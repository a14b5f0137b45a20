/*
 * Gson-mapped player record with personal data, photos, points, the nested team and match stats.
 * Each field takes the JSON key named in its annotation.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class FantasyPlayerEntity {

    @SerializedName("id") public int id;
    @SerializedName("amplua_id") public int ampluaId;
    @SerializedName("birthday") public String birthday;
    @SerializedName("title") public String title;
    @SerializedName("second_name") public String secondName;
    @SerializedName("first_name") public String firstName;
    @SerializedName("short_title") public String shortTitle;
    @SerializedName("weight") public int weight;
    @SerializedName("height") public int height;
    /**
     * Citizenship is read as an int, not as a nested CountryEntity.
     */
    @SerializedName("citizenship") public int citizenship;
    @SerializedName("photo") public String photo;
    @SerializedName("mark") public int mark;
    @SerializedName("big_photo") public String bigPhoto;
    @SerializedName("fantasy_point") public int fantasyPoint;
    @SerializedName("team") public TeamEntity team;
    /**
     * The JSON key is "stat", singular, while the field is named stats.
     */
    @SerializedName("stat") public FantasyPlayerStatsEntity stats;

}
