/*
 * Dagger Factory for EventsDataStoreFactory that needs no Providers, so create returns one shared
 * instance while each get still builds a new EventsDataStoreFactory.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

public final class EventsDataStoreFactory_Factory implements Factory<EventsDataStoreFactory> {
  private static final EventsDataStoreFactory_Factory INSTANCE = new EventsDataStoreFactory_Factory();

  @Override
  public EventsDataStoreFactory get() {
    return new EventsDataStoreFactory();
  }

  public static Factory<EventsDataStoreFactory> create() {
    return INSTANCE;
  }
}
