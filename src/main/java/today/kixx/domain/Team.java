package today.kixx.domain;

/**
 * Команда
 */
public class Team {
    /** Идентификатор команды */
    public int id;
    /** Сокращенное наименование. */
    public String name;
    /** Картинка*/
    public String logo;
    /** Цвета команды*/
    public Colors colors;
    public String bigLogo;
    /**
     * Only id is set here; name, logo, bigLogo and colors stay null until they are assigned.
     */
    public Team(int id) {
        this.id = id;
    }

}
