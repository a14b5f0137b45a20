package today.kixx.domain;

/**
 * Entity
 */
public class License {
    /** Идентификатор лицензии */
    public int id;
    /** Заголовок лицензии */
    public String name;
    /** Описание лицензии */
    public String description;
    /** Год получения лицензии */
    public int year;
    /** Месяц получения лицензии */
    public int month;
    /** Дата получения лицензии */
    public long createdAt;
    /** Картинка для шаринга лицензии */
    public String shareImage;
    /** Заголовок для шаринга лицензии */
    public String shareTitle;
    /** Описание для шаринга лицензии */
    public String shareDescription;
}
