/*
 * A Dagger Factory for MatchDataStoreFactory: create returns one shared, stateless instance, and
 * its get builds a new MatchDataStoreFactory on every call.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class MatchDataStoreFactory_Factory implements Factory<MatchDataStoreFactory> {
  private static final MatchDataStoreFactory_Factory INSTANCE = new MatchDataStoreFactory_Factory();

  @Override
  public MatchDataStoreFactory get() {
    return new MatchDataStoreFactory();
  }

  public static Factory<MatchDataStoreFactory> create() {
    return INSTANCE;
  }
}
