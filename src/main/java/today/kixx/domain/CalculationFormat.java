package today.kixx.domain;

/**
 * Entity
 */
public class CalculationFormat {
    /** Идентификатор формата подсчета результата */
    public int id;
    /** Название формата */
    public String name;
    /**
     * Constructor
     * @param id - id format
     */
    public CalculationFormat(int id) {
        // Only id is set here; name stays null until it is assigned.
        this.id = id;
    }
}
