package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An old_value/new_value pair with its created_at time and type, read by Gson from JSON.
 */
public class MoneyEntity {

    @SerializedName(value = "created_at")
    public long createdAt;
    @SerializedName(value = "old_value")
    public int oldValue;
    @SerializedName(value = "new_value")
    public int newValue;
    @SerializedName(value = "type")
    public int type;
}
