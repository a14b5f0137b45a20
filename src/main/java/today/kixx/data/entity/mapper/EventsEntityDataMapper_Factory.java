/*
 * Dagger factory for the events mapper: create() hands out one shared factory instance, and each
 * get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class EventsEntityDataMapper_Factory implements Factory<EventsEntityDataMapper> {
  private static final EventsEntityDataMapper_Factory INSTANCE = new EventsEntityDataMapper_Factory();

  @Override
  public EventsEntityDataMapper get() {
    return new EventsEntityDataMapper();
  }

  public static Factory<EventsEntityDataMapper> create() {
    return INSTANCE;
  }
}
