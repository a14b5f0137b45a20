package today.kixx.domain;

/**
 * Entity
 */
public class Transaction {
    /** Дата события */
    public long createdAt;
    /** Тип события */
    public int type;
    /**
     * Значение до события
     */
    public int oldValue;
    /**
     * Значение после события
     */
    public int newValue;
    /**
     * leagueId may be set while league stays null; nothing here links the two.
     */
    public int leagueId;
    public League league;
}
