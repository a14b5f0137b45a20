package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A news item about a player, read by Gson from JSON with each field taken from its annotated key;
 * it has the same keys as LeagueNewsEntity apart from that class's players list.
 */
public class PlayerNewsEntity {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "content")
    public String content;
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
    /**
     * publicated_at and created_at are read as long into separate fields.
     */
    @SerializedName(value = "publicated_at")
    public long publicatedAt;
    @SerializedName(value = "created_at")
    public long createdAt;
    @SerializedName(value = "source")
    public String source;
    @SerializedName(value = "status_moderation")
    public int statusModeration;
}
