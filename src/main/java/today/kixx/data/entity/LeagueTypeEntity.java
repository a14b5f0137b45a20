package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A league type's id and name, read by Gson from the id and name keys.
 */
public class LeagueTypeEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
}
