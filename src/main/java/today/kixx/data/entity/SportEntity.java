package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A sport's id and name, read by Gson from the id and name keys.
 */
public class SportEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
}
