/*
 * Contract for reading events newer than a timestamp and for reporting a last-update timestamp.
 * SetLastUpdateCase uses the second call.
 */
package today.kixx.domain.repository;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.EventList;
import today.kixx.domain.Message;

public interface EventsRepository {
  Observable<ApiResponse<EventList>> getEvents(long lastDate);
  Observable<ApiResponse<Message>> sendLastUpdateDate(long date);
}
