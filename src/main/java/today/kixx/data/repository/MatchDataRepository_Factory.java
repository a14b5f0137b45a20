/*
 * Creates MatchDataRepository objects for dependency injection from a provider of match data store
 * factories and a provider of match mappers. Each get call reads both providers afresh and builds
 * a new repository. The static create only wraps the two providers in a new factory.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.MatchEntityDataMapper;
import today.kixx.data.repository.datasource.MatchDataStoreFactory;

public final class MatchDataRepository_Factory implements Factory<MatchDataRepository> {
  private final Provider<MatchDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<MatchEntityDataMapper> matchEntityDataMapperProvider;

  public MatchDataRepository_Factory(
      Provider<MatchDataStoreFactory> dataStoreFactoryProvider,
      Provider<MatchEntityDataMapper> matchEntityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.matchEntityDataMapperProvider = matchEntityDataMapperProvider;
  }

  @Override
  public MatchDataRepository get() {
    // Arguments follow the constructor's order: store factory first, mapper second.
    return new MatchDataRepository(
        dataStoreFactoryProvider.get(), matchEntityDataMapperProvider.get());
  }

  public static Factory<MatchDataRepository> create(
      Provider<MatchDataStoreFactory> dataStoreFactoryProvider,
      Provider<MatchEntityDataMapper> matchEntityDataMapperProvider) {
    return new MatchDataRepository_Factory(dataStoreFactoryProvider, matchEntityDataMapperProvider);
  }
}
