package today.kixx.domain;

/**
 * Entity
 */
public class Tournament {
    /** Id турнира */
    public int id;
    /** Id спорта */
    public int sportsId;
    /** Name */
    public String name;
    /** Логотип */
    public String logo;
    /** Основной цвет */
    public String color;
    /** Дополнительный цвет */
    public String additionalColor;
    /** Большой логотип */
    public String bigLogo;

    /**
     * Constructor
     * @param id - id tournament
     */
    public Tournament(int id) {
        // Only id is set here. sportsId stays zero and the name, logo and color strings stay null
        // until assigned.
        this.id = id;
    }

}
