/*
 * Gson reads one event's money, real money and experience lists from JSON, plus an optional
 * fantasy team, league, message, image and share texts.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserEventEntity {

    /**
     * The three lists start as Collections.emptyList(), so a missing key leaves an empty list
     * rather than null; an explicit JSON null still sets null, and the default list throws on add.
     */
    @SerializedName(value = "money")
    public List<MoneyEntity> money = Collections.emptyList();
    @SerializedName(value = "real_money")
    public List<MoneyEntity> realMoney = Collections.emptyList();
    @SerializedName(value = "experience")
    public List<ExperienceEntity> experience = Collections.emptyList();
    @SerializedName(value = "fantasy_team")
    public FantasyTeamEntity fantasyTeam;
    @SerializedName(value = "league")
    public LeagueEntity league;
    @SerializedName(value = "message")
    public String message;
    @SerializedName(value = "image")
    public String image;
    @SerializedName(value = "share_title")
    public String shareTitle;
    @SerializedName(value = "share_description")
    public String shareDescription;
}
