/*
 * A Dagger Factory for LeagueDataStoreFactory: create returns one shared, stateless instance, and
 * its get builds a new LeagueDataStoreFactory on every call.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class LeagueDataStoreFactory_Factory implements Factory<LeagueDataStoreFactory> {
  private static final LeagueDataStoreFactory_Factory INSTANCE = new LeagueDataStoreFactory_Factory();

  @Override
  public LeagueDataStoreFactory get() {
    return new LeagueDataStoreFactory();
  }

  public static Factory<LeagueDataStoreFactory> create() {
    return INSTANCE;
  }
}
