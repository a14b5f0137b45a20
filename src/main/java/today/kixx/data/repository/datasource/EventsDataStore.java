/*
 * Declares the two event calls, fetching an event list and reporting a last-update timestamp, both
 * of which take a long date.
 */
package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.EventListEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.net.response.ApiResponse;

public interface EventsDataStore {
    Observable<ApiResponse<EventListEntity>> getEvents(long date);

    Observable<ApiResponse<MessageEntity>> sendLastUpdateDate(long date);
}
