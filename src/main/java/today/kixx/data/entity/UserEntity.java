/*
 * A user's account data as Gson reads it from JSON: profile fields, level and experience numbers,
 * money amounts, feature flags, licenses, bonus, achievements, club and country. Gson builds it
 * through the no-argument constructor, so field initializers run and a key left out keeps that
 * initial value.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserEntity {

    /**
     * Starts at -1 rather than 0, so an object made with new UserEntity() or from JSON without an
     * id key reads -1, while a JSON id of 0 still sets 0.
     */
    @SerializedName(value = "id") public int id = -1;
    @SerializedName(value = "name") public String name;
    @SerializedName(value = "email") public String email;
    @SerializedName(value = "language") public String language;
    @SerializedName(value = "nickname") public String nickName;
    @SerializedName(value = "avatar") public String avatar;
    @SerializedName(value = "color") public String color;
    @SerializedName(value = "level") public int level;
    @SerializedName(value = "experience") public int experience;
    /**
     * These keys and countTeams are camelCase in the JSON while most others are snake_case; each
     * annotation must match that spelling exactly.
     */
    @SerializedName(value = "xpLastWeek") public int xpLastWeek;
    @SerializedName(value = "experienceNextLevel") public int experienceNextLevel;
    @SerializedName(value = "experiencePrevLevel") public int experiencePrevLevel;
    @SerializedName(value = "active") public int active;
    /**
     * money, minimum_deposit and minimal_withdrawal_amount are floats, so fractional amounts are
     * kept, but only to float precision.
     */
    @SerializedName(value = "money") public float money;
    @SerializedName(value = "minimum_deposit") public float minimumDeposit;
    @SerializedName(value = "minimal_withdrawal_amount") public float minimalWithdrawalAmount;
    @SerializedName(value = "notification") public int notification;
    @SerializedName(value = "wins") public int wins;
    @SerializedName(value = "advanced_features") public int advancedFeatures;
    @SerializedName(value = "advanced_features_android") public int advancedFeaturesAndroid;
    @SerializedName(value = "withdrawal") public int withdrawal;
    @SerializedName(value = "countTeams") public int countTeams;
    @SerializedName(value = "opportunity_to_play") public int opportunityToPlay;
    @SerializedName(value = "license") public LicenseEntity license;
    @SerializedName(value = "next_license") public LicenseEntity nextLicense;
    @SerializedName(value = "bonus") public BonusEntity bonus;
    @SerializedName(value = "achievements") public List<AchievementEntity> achievements;
    @SerializedName(value = "favorite_club") public TeamEntity favoriteClub;
    @SerializedName(value = "country") public CountryEntity country;
}
