package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A template with its image, code, title and description, read by Gson from JSON, plus a rewards
 * list read into RewardEntity objects, each of which can nest a TemplateEntity again.
 */
public class TemplateEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "created_at")
    public long createdAt;
    @SerializedName(value = "image")
    public String image;
    @SerializedName(value = "share_image")
    public String shareImage;
    @SerializedName(value = "code")
    public String code;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "type")
    public int type;
    /**
     * repeatable and hidden are ints, so Gson needs JSON numbers for them.
     */
    @SerializedName(value = "repeatable")
    public int repeatable;
    @SerializedName(value = "hidden")
    public int hidden;
    @SerializedName(value = "rewards")
    public List<RewardEntity> rewards;
}
