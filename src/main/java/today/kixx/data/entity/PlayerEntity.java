/*
 * A player as Gson reads it from JSON, with team, match, per-match stats, match events and
 * aggregate data nested as their own entity objects. Each response fills only the keys it sends;
 * any other key keeps its field at 0 or null, so lists such as stats and matchEvents can be null.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "first_name")
    public String firstName;
    @SerializedName(value = "second_name")
    public String secondName;
    @SerializedName(value = "count_wins")
    public int countWins;
    @SerializedName("aggregate")
    public AggregateEntity aggregate;
    @SerializedName(value = "team")
    public TeamEntity team;
    /**
     * team holds one TeamEntity and teams a list; they come from separate keys and can be filled
     * independently.
     */
    @SerializedName(value = "teams")
    public List<TeamEntity> teams;
    @SerializedName("amplua_id")
    public int ampluaId;
    @SerializedName(value = "minutes_played")
    public int minutesPlayed;
    @SerializedName(value = "minutes_started")
    public int minutesStarted;
    /**
     * A list of ints from its own key; sum_fantasy_points and avg_fantasy_points are read as sent,
     * not computed from this list.
     */
    @SerializedName(value = "fantasy_points")
    public List<Integer> fantasyPoints;
    @SerializedName(value = "sum_fantasy_points")
    public int sumFantasyPoints;
    @SerializedName(value = "avg_fantasy_points")
    public float avgFantasyPoints;
    @SerializedName(value = "started")
    public int started;
    @SerializedName(value = "photo")
    public String photo;
    @SerializedName(value = "big_photo")
    public String bigPhoto;
    @SerializedName("date_last_news")
    public long dateLastNews;
    @SerializedName(value = "stats")
    public List<StatEntity> stats;
    @SerializedName(value = "match")
    public MatchEntity match;
    @SerializedName(value = "mark")
    public int mark;
    @SerializedName("popular")
    public int popular;
    @SerializedName(value = "match_events")
    public List<MatchEventEntity> matchEvents;
}
