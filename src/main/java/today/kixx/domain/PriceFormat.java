package today.kixx.domain;

/**
 * Entity
 */
public class PriceFormat {
    /** Идентификатор формата цены */
    public int id;
    /** Наименование формата цены */
    public String name;
    /**
     * Constructor
     * @param id - id price format
     */
    public PriceFormat(int id) {
        // Only id is set here; name stays null until it is assigned.
        this.id = id;
    }
}
