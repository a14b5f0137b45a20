/*
 * A Dagger Factory for BonusDataStoreFactory: create returns one shared, stateless instance, and
 * its get builds a new BonusDataStoreFactory on every call.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class BonusDataStoreFactory_Factory implements Factory<BonusDataStoreFactory> {
  private static final BonusDataStoreFactory_Factory INSTANCE = new BonusDataStoreFactory_Factory();

  @Override
  public BonusDataStoreFactory get() {
    return new BonusDataStoreFactory();
  }

  public static Factory<BonusDataStoreFactory> create() {
    return INSTANCE;
  }
}
