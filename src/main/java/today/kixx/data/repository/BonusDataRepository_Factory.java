/*
 * Dagger Factory that builds a BonusDataRepository from two Providers, one for the data store
 * factory and one for the entity mapper. Each get call asks both Providers again and constructs a
 * new repository, so whether the dependencies are shared between repositories depends only on the
 * Providers passed in.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.BonusEntityDataMapper;
import today.kixx.data.repository.datasource.BonusDataStoreFactory;

public final class BonusDataRepository_Factory implements Factory<BonusDataRepository> {
  private final Provider<BonusDataStoreFactory> bonusFactoryProvider;

  private final Provider<BonusEntityDataMapper> bonusEntityDataMapperProvider;

  public BonusDataRepository_Factory(Provider<BonusDataStoreFactory> bonusFactoryProvider,
      Provider<BonusEntityDataMapper> bonusEntityDataMapperProvider) {
    this.bonusFactoryProvider = bonusFactoryProvider;
    this.bonusEntityDataMapperProvider = bonusEntityDataMapperProvider;
  }

  @Override
  public BonusDataRepository get() {
    return new BonusDataRepository(bonusFactoryProvider.get(), bonusEntityDataMapperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these Providers.
   */
  public static Factory<BonusDataRepository> create(
      Provider<BonusDataStoreFactory> bonusFactoryProvider,
      Provider<BonusEntityDataMapper> bonusEntityDataMapperProvider) {
    return new BonusDataRepository_Factory(bonusFactoryProvider, bonusEntityDataMapperProvider);
  }
}
