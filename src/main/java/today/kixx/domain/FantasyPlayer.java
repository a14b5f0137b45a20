package today.kixx.domain;

/**
 * Entity
 */
public class FantasyPlayer {

    public int id;
    /** Позиция */
    public int ampluaId;
    public int citizenship;
    public String firstName;
    public String secondName;
    /**
     * Birthday is kept as a String, unlike the long timestamps used elsewhere in the domain.
     */
    public String birthday;
    public int height;
    public int weight;
    public String photo;
    public String bigPhoto;
    /** Оценка игрока */
    public int mark;
    public FantasyPlayerStats stats;
    /** Очки фэнтези, которые были заработаны в игре */
    public int fantasyPoint;
    public Team team;
    /** Имя игрока ( короткое) */
    public String shortTitle;
    public int status;

    public String title;

}
