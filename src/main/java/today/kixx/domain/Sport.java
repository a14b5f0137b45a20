package today.kixx.domain;

/**
 * Entity
 */
public class Sport {
    /** Идентификатор спорта. */
    public int id;
    /** Название спорта. */
    public String name;
    /**
     * Constructor
     * @param id - id game
     */
    public Sport(int id) {
        // Only id is set here; name stays null until it is assigned.
        this.id = id;
    }

}
