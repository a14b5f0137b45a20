/*
 * Gson-mapped achievement record. Each field is filled from the snake_case JSON key given in its
 * annotation, and keys absent from the JSON leave 0 or null.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class AchievementEntity {

    @SerializedName("id") public int id;
    @SerializedName("user_id") public int userId;
    /**
     * The nested tournament object and the tournamentId number come from separate keys, so one can
     * be filled while the other stays empty.
     */
    @SerializedName("tournament") public TournamentEntity tournament;
    @SerializedName("tournament_id") public int tournamentId;
    @SerializedName("format") public int format;
    @SerializedName("title") public String title;
    @SerializedName("message") public String message;
    @SerializedName("image") public String image;
    @SerializedName("share_title") public String shareTitle;
    @SerializedName("share_description") public String shareDescription;
    /**
     * Maps "share_img" to a field with a longer name, so renaming either side breaks the mapping.
     */
    @SerializedName("share_img") public String shareImage;
    @SerializedName("month") public int month;
    @SerializedName("year") public int year;
    /**
     * Read as a long, while month and year arrive as separate ints and formatDate as ready-made
     * text.
     */
    @SerializedName("created_at") public long createdAt;
    @SerializedName("format_date") public String formatDate;

}
