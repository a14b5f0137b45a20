package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads a team's id, name, two logo strings and a nested ColorsEntity from JSON.
 */
public class TeamEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "logo")
    public String logo;
    @SerializedName(value = "big_logo")
    public String bigLogo;
    @SerializedName(value = "colors")
    public ColorsEntity colors;
}
