/*
 * A Dagger Factory for FantasyTeamDataStoreFactory: create returns one shared, stateless instance,
 * and its get builds a new FantasyTeamDataStoreFactory on every call.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class FantasyTeamDataStoreFactory_Factory implements Factory<FantasyTeamDataStoreFactory> {
  private static final FantasyTeamDataStoreFactory_Factory INSTANCE = new FantasyTeamDataStoreFactory_Factory();

  @Override
  public FantasyTeamDataStoreFactory get() {
    return new FantasyTeamDataStoreFactory();
  }

  public static Factory<FantasyTeamDataStoreFactory> create() {
    return INSTANCE;
  }
}
