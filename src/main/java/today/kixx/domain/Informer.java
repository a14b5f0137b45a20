package today.kixx.domain;

public class Informer {
    public int id;
    public String action;
    public int type;
    public String title;
    public String text;
    /**
     * Image, button and link fields are kept per platform under snake_case names, unlike the
     * camelCase fields around them.
     */
    public String image_web;
    public String image_android;
    public String image_ios;
    public String button;
    public String button_color;
    public String link_web;
    public String link_ios;
    public String link_android;
    public Bonus bonus;
    /**
     * Чемпионский статус.
     * Статус очков
     */
    public int points;
    /**
     * Чемпионский статус.
     * Статус побед
     */
    public int winCount;
    /**
     * Чемпионский статус.
     * Статус топов
     */
    public int topCount;
    public long created_at;
    /**
     * Приоритет информера.
     */
    public int priority;
    /**
     * Показывать кнопку закрытия информера.
     */
    public int canHide;
    public LeagueNews news;
    public FantasyPlayer player;
    /**
     * Формат новости для игрока
     */
    public int format;
}
