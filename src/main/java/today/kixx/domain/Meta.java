package today.kixx.domain;

/**
 * Meta model
 */
public class Meta {
    /** Время в UTC */
    public int datetime;
    /** Указатель на то, что у пользователя есть новые события */
    public boolean newEvents;
    /** Дата последнего добавления эвента. Число в UTC */
    public long lastEventsDate;

}
