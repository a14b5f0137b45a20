/*
 * Gson-mapped correction with an id, a description and a creation time read as a long.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class CorrectionEntity {

    @SerializedName("id") public int id;
    @SerializedName("description") public String description;
    @SerializedName("created_at") public long createdAt;

}
