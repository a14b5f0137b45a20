package today.kixx.domain;

/**
 * Entity
 */
public class LeagueType {
    /** Идентификатор типа лиги */
    public int id;
    /** Наименование типа лиги */
    public String name;
    /**
     * Constructor
     * @param id - id league type
     */
    public LeagueType(int id) {
        // Only id is set here; name stays null until it is assigned.
        this.id = id;
    }
}
