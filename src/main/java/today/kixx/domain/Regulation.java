package today.kixx.domain;

/**
 * Entity
 */
public class Regulation {
    /** Идентификатор регламента[/правил расстановки очков] */
    public int id;
    /** Название */
    public String name;
    /**
     * Constructor
     * @param id - id format
     */
    public Regulation(int id) {
        // Only id is set here; name stays null until it is assigned.
        this.id = id;
    }
}
