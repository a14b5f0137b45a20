/*
 * A news item attached to a league, read by Gson from JSON. Its keys match PlayerNewsEntity one
 * for one, plus a players list read into FantasyPlayerEntity objects, which stays null when the
 * key is absent.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeagueNewsEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "content")
    public String content;
    /**
     * transfer, injury, disqualification, active and possible_inj_or_dsq are plain ints; a missing
     * key leaves 0.
     */
    @SerializedName(value = "transfer")
    public int transfer;
    @SerializedName(value = "injury")
    public int injury;
    @SerializedName(value = "disqualification")
    public int disqualification;
    @SerializedName(value = "active")
    public int active;
    @SerializedName(value = "possible_inj_or_dsq")
    public int possibleInjOrDsq;
    @SerializedName(value = "link")
    public String link;
    @SerializedName(value = "language")
    public String language;
    @SerializedName(value = "publicated_at")
    public long publicatedAt;
    @SerializedName(value = "created_at")
    public long createdAt;
    @SerializedName(value = "source")
    public String source;
    @SerializedName(value = "status_moderation")
    public int statusModeration;
    @SerializedName(value = "players")
    public List<FantasyPlayerEntity> players;
}
