/*
 * Dagger Factory that builds a FantasyTeamDataRepository from a Provider of the store factory and
 * a Provider of the entity mapper. Each get call asks both Providers again and constructs a new
 * repository, so whether the store factory and mapper are shared across repositories is decided by
 * the Providers, not by this class.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.FantasyTeamEntityDataMapper;
import today.kixx.data.repository.datasource.FantasyTeamDataStoreFactory;

public final class FantasyTeamDataRepository_Factory implements Factory<FantasyTeamDataRepository> {
  private final Provider<FantasyTeamDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<FantasyTeamEntityDataMapper> entityDataMapperProvider;

  public FantasyTeamDataRepository_Factory(
      Provider<FantasyTeamDataStoreFactory> dataStoreFactoryProvider,
      Provider<FantasyTeamEntityDataMapper> entityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.entityDataMapperProvider = entityDataMapperProvider;
  }

  @Override
  public FantasyTeamDataRepository get() {
    return new FantasyTeamDataRepository(
        dataStoreFactoryProvider.get(), entityDataMapperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these two Providers.
   */
  public static Factory<FantasyTeamDataRepository> create(
      Provider<FantasyTeamDataStoreFactory> dataStoreFactoryProvider,
      Provider<FantasyTeamEntityDataMapper> entityDataMapperProvider) {
    return new FantasyTeamDataRepository_Factory(dataStoreFactoryProvider, entityDataMapperProvider);
  }
}
