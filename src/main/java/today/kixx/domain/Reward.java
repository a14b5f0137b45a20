package today.kixx.domain;

/**
 * Entity
 */
public class Reward {
    /** Код награды */
    public int id;
    /** Код пользователя, который получил награду */
    public int userId;
    /** Код шаблона, по которому была выдана награда */
    public int templateId;
    /** Дата получения награды */
    public long createdAt;
    /** Месяц получения награды */
    public int month;
    /** Год получения награды */
    public int year;
    /** Шаблон, по которому была выдана награда */
    public Template template;
    /** Картинка поделиться на весь экран */
    public String shareImage;
    /** Заголовок для шаринга */
    public String shareTitle;
    /** Описание достижения для шаринга */
    public String shareDescription;
}
