/*
 * Hands out a new ApiEventsDataStore on every create call; it takes no dependencies and keeps no
 * state.
 */
package today.kixx.data.repository;

import today.kixx.data.repository.datasource.ApiEventsDataStore;
import today.kixx.data.repository.datasource.EventsDataStore;

public class EventsDataStoreFactory {

    public EventsDataStoreFactory() {
    }

    public EventsDataStore create() {
        return new ApiEventsDataStore();
    }
}
