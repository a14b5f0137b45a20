/*
 * Dagger factory for the league mapper: create() hands out one shared factory instance, and each
 * get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class LeagueEntityDataMapper_Factory implements Factory<LeagueEntityDataMapper> {
  private static final LeagueEntityDataMapper_Factory INSTANCE = new LeagueEntityDataMapper_Factory();

  @Override
  public LeagueEntityDataMapper get() {
    return new LeagueEntityDataMapper();
  }

  public static Factory<LeagueEntityDataMapper> create() {
    return INSTANCE;
  }
}
