package today.kixx.domain;

/**
 * Promo-code bonus. It has no constructor, so any field not set keeps zero or null.
 */
public class Bonus {
    /** ID бонуса */
    public int id;
    /** Размер бонуса в процентах */
    public int percent;
    /** Максимальная сумма, которую можно получить в результате бонуса. */
    public int limit;
    /** Промо-код бонуса */
    public String code;
    /** Когда был создан данный бонус */
    public long createdAt;
    /** Бонус действителен до */
    public long expiredAt;
    /** Отображаемое название бонуса */
    public String title;
    /** Описание бонуса */
    public String text;
}
