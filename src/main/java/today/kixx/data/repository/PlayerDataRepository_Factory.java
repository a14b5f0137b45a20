/*
 * Supplies PlayerDataRepository instances through dagger's Factory interface, holding two
 * providers and resolving both each time get is called.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.PlayerEntityDataMapper;
import today.kixx.data.repository.datasource.PlayerDataStoreFactory;

public final class PlayerDataRepository_Factory implements Factory<PlayerDataRepository> {
  private final Provider<PlayerDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<PlayerEntityDataMapper> playerEntityDataMapperProvider;

  public PlayerDataRepository_Factory(
      Provider<PlayerDataStoreFactory> dataStoreFactoryProvider,
      Provider<PlayerEntityDataMapper> playerEntityDataMapperProvider) {
          this.dataStoreFactoryProvider = dataStoreFactoryProvider;
          this.playerEntityDataMapperProvider = playerEntityDataMapperProvider;
      }

  @Override
  public PlayerDataRepository get() {
    // A new repository is built on every call, and both providers are asked for a value each time,
    // so whether the store factory or mapper is shared between repositories depends on those
    // providers.
    return new PlayerDataRepository(dataStoreFactoryProvider.get(), playerEntityDataMapperProvider.get());
  }

  /**
   * Only wraps the two providers; neither is called until get runs.
   */
  public static Factory<PlayerDataRepository> create(
      Provider<PlayerDataStoreFactory> dataStoreFactoryProvider,
      Provider<PlayerEntityDataMapper> playerEntityDataMapperProvider) {
    return new PlayerDataRepository_Factory(dataStoreFactoryProvider, playerEntityDataMapperProvider);
  }
}
