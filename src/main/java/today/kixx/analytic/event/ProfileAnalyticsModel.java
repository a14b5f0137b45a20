/*
 * Profile event that holds a random team name, serialized by Gson as random_team_name, with a
 * fixed category string.
 */
package today.kixx.analytic.event;

import com.google.gson.annotations.SerializedName;

public class ProfileAnalyticsModel {

    @SerializedName("random_team_name")
    public String randomTeamName;


    public ProfileAnalyticsModel(String str) {
        this.randomTeamName = str;
    }

    @Override
    public String toString() {
        return "profile/random_team_name";
    }
}
