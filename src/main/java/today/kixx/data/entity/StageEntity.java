package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A level_prev/level_next pair with a share title, description and image, read by Gson from JSON.
 */
public class StageEntity {

    @SerializedName(value = "level_prev")
    public int levelPrev;
    @SerializedName(value = "level_next")
    public int levelNext;
    @SerializedName(value = "share_title")
    public String shareTitle;
    @SerializedName(value = "share_description")
    public String shareDescription;
    @SerializedName(value = "image")
    public String image;
}
