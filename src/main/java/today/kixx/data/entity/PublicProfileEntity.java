package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reads a user's profile fields from JSON, a subset of the keys UserEntity has: name,
 * nickname, avatar, color, favourite club, country, level, wins and achievements.
 */
public class PublicProfileEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "nickname")
    public String nickName;
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "color")
    public String color;
    @SerializedName(value = "favorite_club")
    public TeamEntity favoriteClub;
    @SerializedName(value = "country")
    public CountryEntity country;
    @SerializedName(value = "level")
    public int level;
    @SerializedName(value = "wins")
    public int wins;
    @SerializedName(value = "achievements")
    public List<AchievementEntity> achievements;
}
