/*
 * Provides SettingsDataStoreFactory objects for dependency injection.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class SettingsDataStoreFactory_Factory implements Factory<SettingsDataStoreFactory> {
  /**
   * create always returns this one shared stateless instance, while get makes a new
   * SettingsDataStoreFactory on every call.
   */
  private static final SettingsDataStoreFactory_Factory INSTANCE = new SettingsDataStoreFactory_Factory();

  @Override
  public SettingsDataStoreFactory get() {
    return new SettingsDataStoreFactory();
  }

  public static Factory<SettingsDataStoreFactory> create() {
    return INSTANCE;
  }
}
