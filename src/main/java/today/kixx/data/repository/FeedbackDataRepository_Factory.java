/*
 * Dagger Factory that builds a FeedbackDataRepository from a Provider of the store factory and a
 * Provider of the entity mapper. Each get call asks both Providers again and constructs a new
 * repository, so sharing of those dependencies depends on the Providers given to the constructor
 * or to create.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.FeedbackEntityDataMapper;
import today.kixx.data.repository.datasource.FeedbackDataStoreFactory;

public final class FeedbackDataRepository_Factory implements Factory<FeedbackDataRepository> {
  private final Provider<FeedbackDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<FeedbackEntityDataMapper> entityDataMapperProvider;

  public FeedbackDataRepository_Factory(
      Provider<FeedbackDataStoreFactory> dataStoreFactoryProvider,
      Provider<FeedbackEntityDataMapper> entityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.entityDataMapperProvider = entityDataMapperProvider;
  }

  @Override
  public FeedbackDataRepository get() {
    return new FeedbackDataRepository(
        dataStoreFactoryProvider.get(), entityDataMapperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these Providers.
   */
  public static Factory<FeedbackDataRepository> create(
      Provider<FeedbackDataStoreFactory> dataStoreFactoryProvider,
      Provider<FeedbackEntityDataMapper> entityDataMapperProvider) {
    return new FeedbackDataRepository_Factory(dataStoreFactoryProvider, entityDataMapperProvider);
  }
}
