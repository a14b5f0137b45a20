/*
 * Gson-mapped bonus record: code, limit, percent, creation and expiry times as longs, and display
 * title and text.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class BonusEntity {

    @SerializedName("id") public int id;
    @SerializedName("code") public String code;
    @SerializedName("limit") public int limit;
    @SerializedName("percent") public int percent;
    @SerializedName("created_at") public long createdAt;
    @SerializedName("expired_at") public long expiredAt;
    @SerializedName("title") public String title;
    @SerializedName("text") public String text;

}
