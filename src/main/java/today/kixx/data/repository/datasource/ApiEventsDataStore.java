/*
 * Implements EventsDataStore over the remote API: one call fetches the event list for the resolved
 * locale, and the other reports a last-update timestamp to the server.
 */
package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.EventListEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiEventsDataStore extends BaseApiDataStore implements EventsDataStore {

    private final ApiClient apiClient = new ApiClient();

    @Override
    public Observable<ApiResponse<EventListEntity>> getEvents(long date) {
        return apiClient.getApi().getEvents(getLocale());
    }

    @Override
    public Observable<ApiResponse<MessageEntity>> sendLastUpdateDate(long date) {
        // Unlike getEvents, this request sends no locale, only the timestamp.
        return apiClient.getApi().sendLastUpdateDate(date);
    }
}
