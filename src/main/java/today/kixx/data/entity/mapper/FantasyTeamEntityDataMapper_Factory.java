/*
 * Dagger factory for the fantasy-team mapper: create() hands out one shared factory instance, and
 * each get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class FantasyTeamEntityDataMapper_Factory
    implements Factory<FantasyTeamEntityDataMapper> {
  private static final FantasyTeamEntityDataMapper_Factory INSTANCE = new FantasyTeamEntityDataMapper_Factory();

  @Override
  public FantasyTeamEntityDataMapper get() {
    return new FantasyTeamEntityDataMapper();
  }

  public static Factory<FantasyTeamEntityDataMapper> create() {
    return INSTANCE;
  }
}
