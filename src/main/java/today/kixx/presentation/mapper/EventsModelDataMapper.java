package today.kixx.presentation.mapper;

import today.kixx.domain.EventList;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.EventListModel;

public class EventsModelDataMapper {
    /**
     * Transform a {@link EventList} into an {@link EventListModel}.
     *
     * @param events Object to be transformed.
     * @return {@link EventListModel} if valid {@link EventList} otherwise null.
     */
    public EventListModel transform(EventList events) {
        // A null EventList gives null, not an empty model, so callers must handle a null result.
        EventListModel model = null;
        if (events != null) {
            model = ModelUtils.transform(events);
        }
        return model;
    }
}
