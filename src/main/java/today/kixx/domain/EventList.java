package today.kixx.domain;

import java.util.List;

/**
 * Entity
 */
public class EventList {
    /** Нужно ли предложить пользователю регистрацию */
    public boolean popupRegistration;
    /** Нужно ли запросить email пользователя */
    public boolean popupEmail;
    /** Список событий пользователя */
    public List<UserEvent> eventList;
    /**
     * Holds levelPrev and levelNext together with share title, share text and image.
     */
    public Stage stage;
    /** Награды, выданные пользователю */
    public List<Reward> rewards;
    /** Лицензии, выданные пользователю */
    public List<License> license;
    /** Отмененные лиги */
    public List<Canceled> canceled;
    /** Коллекции */
    public List<Collection> collections;
}
