/*
 * Gson-mapped experience change with a type, a message, old and new values, and a creation time.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class ExperienceEntity {

    @SerializedName("type") public int type;
    @SerializedName("message") public String message;
    @SerializedName("old_value") public int oldValue;
    @SerializedName("new_value") public int newValue;
    @SerializedName("created_at") public long createdAt;

}
