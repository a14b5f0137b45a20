/*
 * Dagger Factory that builds an EventsDataRepository from three Providers: the store factory, the
 * events mapper and the message mapper. Each get call asks all three Providers again and
 * constructs a new repository, so whether those dependencies are shared depends only on the
 * Providers given to the constructor or to create.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.EventsEntityDataMapper;
import today.kixx.data.entity.mapper.MessageEntityDataMapper;

public final class EventsDataRepository_Factory implements Factory<EventsDataRepository> {
  private final Provider<EventsDataStoreFactory> factoryProvider;

  private final Provider<EventsEntityDataMapper> mapperProvider;

  private final Provider<MessageEntityDataMapper> entityDataMapperProvider;

  public EventsDataRepository_Factory(
      Provider<EventsDataStoreFactory> factoryProvider,
      Provider<EventsEntityDataMapper> mapperProvider,
      Provider<MessageEntityDataMapper> entityDataMapperProvider) {
    this.factoryProvider = factoryProvider;
    this.mapperProvider = mapperProvider;
    this.entityDataMapperProvider = entityDataMapperProvider;
  }

  @Override
  public EventsDataRepository get() {
    // Order must match the EventsDataRepository constructor: store factory, events mapper, message
    // mapper; swapping the two mappers would not compile since their types differ.
    return new EventsDataRepository(
        factoryProvider.get(), mapperProvider.get(), entityDataMapperProvider.get());
  }

  public static Factory<EventsDataRepository> create(
      Provider<EventsDataStoreFactory> factoryProvider,
      Provider<EventsEntityDataMapper> mapperProvider,
      Provider<MessageEntityDataMapper> entityDataMapperProvider) {
    return new EventsDataRepository_Factory(factoryProvider, mapperProvider, entityDataMapperProvider);
  }
}
