/*
 * Dagger factory for MatchEntityDataMapper. create() always returns the one shared factory
 * instance, while each get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class MatchEntityDataMapper_Factory implements Factory<MatchEntityDataMapper> {
  private static final MatchEntityDataMapper_Factory INSTANCE = new MatchEntityDataMapper_Factory();

  @Override
  public MatchEntityDataMapper get() {
    return new MatchEntityDataMapper();
  }

  public static Factory<MatchEntityDataMapper> create() {
    return INSTANCE;
  }
}
