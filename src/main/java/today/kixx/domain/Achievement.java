package today.kixx.domain;

/**
 * Достижения пользователей.
 * Разные достижения, получаемые пользователями в
 * процессе участия в Fantasy.
 */
public class Achievement {
    /** Идентификатор достижения*/
    public int id;
    /** Картинку для стикера */
    public String image;
    /** Краткое описание достижения */
    public String message;
    /** Название достижения для пользователя */
    public String title;
    /** Дата получения достижения */
    public long createdAt;
    /** Формат достижения */
    public int format;
    /** Код турнира, для которого было получено достижение */
    public int tournamentId;
    /** Код пользователя-владельца */
    public int userId;
    /** Форматированная дата получения достижения */
    public String formatDate;
    /** Турнир, для которого было получено достижение */
    public Tournament tournament;
    /** Картинка поделиться на весь экран */
    public String shareImage;
    /** Заголовок для шаринга */
    public String shareTitle;
    /** Описание достижения для шаринга */
    public String shareDescription;
    /** Месяц получения достижения */
    public int month;
    /** Год получения достижения */
    public int year;
}
