package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A tournament's id, sports_id, name, logos and two color strings, read by Gson from JSON. The
 * sport is held only as the number sports_id, not as a nested SportEntity.
 */
public class TournamentEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "sports_id")
    public int sportsId;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "logo")
    public String logo;
    @SerializedName(value = "big_logo")
    public String bigLogo;
    @SerializedName(value = "color")
    public String color;
    @SerializedName(value = "additional_color")
    public String additionalColor;
}
