/*
 * Gson-mapped informer card: text, button style, format and type codes, counters, priority, an
 * optional player, news or bonus, and per-platform images and links.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class InformerEntity {

    @SerializedName("id") public int id;
    @SerializedName("points") public int points;
    @SerializedName("title") public String title;
    @SerializedName("text") public String text;
    @SerializedName("button") public String button;
    /**
     * Several fields keep snake_case Java names, unlike the rest; the annotations, not the field
     * names, decide the JSON keys.
     */
    @SerializedName("button_color") public String button_color;
    @SerializedName("format") public int format;
    @SerializedName("type") public int type;
    /**
     * canHide is an int read from "can_hide", not a boolean.
     */
    @SerializedName("can_hide") public int canHide;
    @SerializedName("win_count") public int winCount;
    @SerializedName("top_count") public int topCount;
    @SerializedName("priority") public int priority;
    @SerializedName("player") public FantasyPlayerEntity player;
    @SerializedName("news") public LeagueNewsEntity news;
    /**
     * Each platform has its own image and link fields, and nothing here chooses among them.
     */
    @SerializedName("image_ios") public String image_ios;
    @SerializedName("image_android") public String image_android;
    @SerializedName("image_web") public String image_web;
    @SerializedName("link_ios") public String link_ios;
    @SerializedName("link_android") public String link_android;
    @SerializedName("link_web") public String link_web;
    /**
     * The key is "bonuses", but it is read as a single BonusEntity object, not a list.
     */
    @SerializedName("bonuses") public BonusEntity bonus;
    @SerializedName("action") public String action;
    @SerializedName("created_at") public long created_at;

}
