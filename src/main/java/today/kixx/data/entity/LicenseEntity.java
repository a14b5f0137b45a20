/*
 * License data read by Gson from JSON, one field per annotated key.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class LicenseEntity {

    @SerializedName(value = "id")
    public int id;
    /**
     * Unlike most keys in these entities, this one is camelCase createdAt, not created_at, and the
     * JSON must match it exactly.
     */
    @SerializedName(value = "createdAt")
    public long createdAt;
    @SerializedName(value = "month")
    public int month;
    @SerializedName(value = "year")
    public int year;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "description")
    public String description;
    /**
     * The JSON key share_text lands in shareDescription.
     */
    @SerializedName(value = "share_text")
    public String shareDescription;
    @SerializedName(value = "share_image")
    public String shareImage;
    @SerializedName(value = "share_title")
    public String shareTitle;
}
