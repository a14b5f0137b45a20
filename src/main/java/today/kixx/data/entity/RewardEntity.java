package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A reward tied to a user_id for a month and year, with its template both as template_id and as a
 * nested TemplateEntity from separate keys. A TemplateEntity can itself list RewardEntity objects,
 * so the JSON nesting alone sets how deep this goes.
 */
public class RewardEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "user_id")
    public int userId;
    @SerializedName(value = "month")
    public int month;
    @SerializedName(value = "year")
    public int year;
    @SerializedName(value = "created_at")
    public long createdAt;
    @SerializedName(value = "template_id")
    public int templateId;
    @SerializedName(value = "template")
    public TemplateEntity template;
    @SerializedName(value = "share_title")
    public String shareTitle;
    @SerializedName(value = "share_description")
    public String shareDescription;
    @SerializedName(value = "share_image")
    public String shareImage;
}
