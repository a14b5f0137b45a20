/*
 * Dagger factory for EventsModelDataMapper. create() hands out one shared factory instance, while
 * each get() builds a new mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class EventsModelDataMapper_Factory implements Factory<EventsModelDataMapper> {
    private static final EventsModelDataMapper_Factory INSTANCE = new EventsModelDataMapper_Factory();

    @Override public EventsModelDataMapper get() {
        return new EventsModelDataMapper();
    }

    public static Factory<EventsModelDataMapper> create() {
        return INSTANCE;
    }
}
