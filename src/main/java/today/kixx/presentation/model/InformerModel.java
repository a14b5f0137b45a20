/*
 * Holds texts, a button label and color, an action, counters, priority, per-platform links and
 * images, and optional player, news and bonus objects. Several field names keep snake_case.
 */
package today.kixx.presentation.model;

public class InformerModel {
    public int id;
    public int type;
    public int points;
    public String title;
    public String text;
    public String button;
    public String button_color;
    public String action;
    public int winCount;
    public int topCount;
    public int priority;
    public int canHide;
    public int format;
    public long created_at;
    public String link_web;
    public String link_ios;
    public String link_android;
    public String image_android;
    public String image_ios;
    public String image_web;
    public FantasyPlayerModel player;
    public LeagueNewsModel news;
    public BonusModel bonus;
}
