/*
 * Builds LeagueDataRepository instances for the dependency injector by pulling a data store
 * factory and a league mapper from two providers. The static create wraps the providers in a new
 * factory. Each get call asks both providers again and constructs a new repository, so every call
 * yields a fresh repository object.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.LeagueEntityDataMapper;
import today.kixx.data.repository.datasource.LeagueDataStoreFactory;

public final class LeagueDataRepository_Factory implements Factory<LeagueDataRepository> {
  private final Provider<LeagueDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<LeagueEntityDataMapper> leagueEntityDataMapperProvider;

  public LeagueDataRepository_Factory(
      Provider<LeagueDataStoreFactory> dataStoreFactoryProvider,
      Provider<LeagueEntityDataMapper> leagueEntityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.leagueEntityDataMapperProvider = leagueEntityDataMapperProvider;
  }

  @Override
  public LeagueDataRepository get() {
    // Provider values must be passed in the constructor's order: store factory first, mapper
    // second.
    return new LeagueDataRepository(
        dataStoreFactoryProvider.get(), leagueEntityDataMapperProvider.get());
  }

  public static Factory<LeagueDataRepository> create(
      Provider<LeagueDataStoreFactory> dataStoreFactoryProvider,
      Provider<LeagueEntityDataMapper> leagueEntityDataMapperProvider) {
    return new LeagueDataRepository_Factory(dataStoreFactoryProvider, leagueEntityDataMapperProvider);
  }
}
