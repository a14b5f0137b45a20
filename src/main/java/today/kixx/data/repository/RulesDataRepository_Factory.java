/*
 * Supplies RulesDataRepository instances through dagger's Factory interface, holding two providers
 * and resolving both on each get call.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.RulesEntityDataMapper;
import today.kixx.data.repository.datasource.RulesDataStoreFactory;

public final class RulesDataRepository_Factory implements Factory<RulesDataRepository> {
  private final Provider<RulesDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<RulesEntityDataMapper> rulesEntityDataMapperProvider;

  public RulesDataRepository_Factory(
      Provider<RulesDataStoreFactory> dataStoreFactoryProvider,
      Provider<RulesEntityDataMapper> rulesEntityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.rulesEntityDataMapperProvider = rulesEntityDataMapperProvider;
  }

  @Override
  public RulesDataRepository get() {
    // Builds a new repository on every call, asking the store factory provider and the mapper
    // provider for a value each time.
    return new RulesDataRepository(dataStoreFactoryProvider.get(), rulesEntityDataMapperProvider.get());
  }

  /**
   * Only wraps the two providers; neither is called until get runs.
   */
  public static Factory<RulesDataRepository> create(
      Provider<RulesDataStoreFactory> dataStoreFactoryProvider,
      Provider<RulesEntityDataMapper> rulesEntityDataMapperProvider) {
    return new RulesDataRepository_Factory(dataStoreFactoryProvider, rulesEntityDataMapperProvider);
  }
}
