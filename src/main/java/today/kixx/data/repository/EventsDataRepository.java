/*
 * Fetches events for a date and sends a last-update date, both through a store from the
 * EventsDataStoreFactory in this package. Event responses go through the events mapper, while the
 * reply to sendLastUpdateDate goes through the message mapper, so the two methods return different
 * domain types.
 */
package today.kixx.data.repository;

import rx.Observable;

import today.kixx.data.entity.EventListEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.mapper.EventsEntityDataMapper;
import today.kixx.data.entity.mapper.MessageEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.EventList;
import today.kixx.domain.Message;
import today.kixx.domain.repository.EventsRepository;

public class EventsDataRepository implements EventsRepository {

    private final EventsDataStoreFactory factory;
    private final EventsEntityDataMapper mapper;
    /**
     * Used only by sendLastUpdateDate; getEvents uses mapper instead.
     */
    private final MessageEntityDataMapper entityDataMapper;

    public EventsDataRepository(final EventsDataStoreFactory factory, final EventsEntityDataMapper mapper, MessageEntityDataMapper entityDataMapper) {
        this.factory = factory;
        this.mapper = mapper;
        this.entityDataMapper = entityDataMapper;
    }

    @Override public Observable<ApiResponse<EventList>> getEvents(long date) {
        return factory.create().getEvents(date).map(entity -> mapper.transform(entity));
    }

    @Override public Observable<ApiResponse<Message>> sendLastUpdateDate(long date) {
        return factory.create().sendLastUpdateDate(date).map(entity -> entityDataMapper.transform(entity));
    }
}
