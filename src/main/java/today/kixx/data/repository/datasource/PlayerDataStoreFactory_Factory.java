/*
 * Provides PlayerDataStoreFactory objects for dependency injection.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class PlayerDataStoreFactory_Factory implements Factory<PlayerDataStoreFactory> {
  /**
   * One instance is shared because the provider holds no state, while get still builds a new
   * factory on each call.
   */
  private static final PlayerDataStoreFactory_Factory INSTANCE = new PlayerDataStoreFactory_Factory();

  @Override
  public PlayerDataStoreFactory get() {
    return new PlayerDataStoreFactory();
  }

  public static Factory<PlayerDataStoreFactory> create() {
    return INSTANCE;
  }
}
