/*
 * Supplies SettingsDataRepository instances through dagger's Factory interface, holding two
 * providers and resolving both each time get is called.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.SettingsEntityDataMapper;
import today.kixx.data.repository.datasource.SettingsDataStoreFactory;

public final class SettingsDataRepository_Factory implements Factory<SettingsDataRepository> {
  private final Provider<SettingsDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<SettingsEntityDataMapper> settingsEntityDataMapperProvider;

  public SettingsDataRepository_Factory(
      Provider<SettingsDataStoreFactory> dataStoreFactoryProvider,
      Provider<SettingsEntityDataMapper> settingsEntityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.settingsEntityDataMapperProvider = settingsEntityDataMapperProvider;
  }

  @Override
  public SettingsDataRepository get() {
    // Builds a new repository on every call, asking the store factory provider and the mapper
    // provider for a value each time.
    return new SettingsDataRepository(dataStoreFactoryProvider.get(), settingsEntityDataMapperProvider.get());
  }

  /**
   * Only wraps the two providers; neither is called until get runs.
   */
  public static Factory<SettingsDataRepository> create(
      Provider<SettingsDataStoreFactory> dataStoreFactoryProvider,
      Provider<SettingsEntityDataMapper> settingsEntityDataMapperProvider) {
    return new SettingsDataRepository_Factory(dataStoreFactoryProvider, settingsEntityDataMapperProvider);
  }
}
