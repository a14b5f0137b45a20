/*
 * Dagger Factory that builds a CollectionDataRepository from a Provider of the data store factory
 * and a Provider of the entity mapper. Each get call asks both Providers again and constructs a
 * new repository, so sharing of those dependencies is decided by the Providers passed in, not
 * here.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.CollectionEntityDataMapper;
import today.kixx.data.repository.datasource.CollectionDataStoreFactory;

public final class CollectionDataRepository_Factory implements Factory<CollectionDataRepository> {
  private final Provider<CollectionDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<CollectionEntityDataMapper> entityDataMapperProvider;

  public CollectionDataRepository_Factory(
      Provider<CollectionDataStoreFactory> dataStoreFactoryProvider,
      Provider<CollectionEntityDataMapper> entityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.entityDataMapperProvider = entityDataMapperProvider;
  }

  @Override
  public CollectionDataRepository get() {
    // Argument order matches the repository constructor: store factory first, then mapper.
    return new CollectionDataRepository(
        dataStoreFactoryProvider.get(), entityDataMapperProvider.get());
  }

  public static Factory<CollectionDataRepository> create(
      Provider<CollectionDataStoreFactory> dataStoreFactoryProvider,
      Provider<CollectionEntityDataMapper> entityDataMapperProvider) {
    return new CollectionDataRepository_Factory(dataStoreFactoryProvider, entityDataMapperProvider);
  }
}
