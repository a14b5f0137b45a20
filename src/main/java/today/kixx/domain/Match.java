package today.kixx.domain;

/**
 * Entity
 */
public class Match {
    /** Домашний ли матч */
    public boolean isHome;
    /** Первая команда */
    public Team team1;
    /** Вторая команда */
    public Team team2;
    /** Количество голов, забитых первой командой */
    public int team1Goals;
    /** Количество голов, забитых второй командой */
    public int team2Goals;
    /** Время начала из расчета UTC таймзоны */
    public long startTime;
    /** Форматированное время начала */
    public String formatStartTime;
    /**
     * The constructor sets only id. Teams stay null and goals stay zero until they are assigned,
     * and status is a byte, so it ranges from -128 to 127.
     */
    public int id;
    /** Статус матча */
    public byte status;
    /**
     * Constructor
     * @param id - id game
     */
    public Match(int id) {
        this.id = id;
    }
}
