/*
 * Dagger factory for PlayerEntityDataMapper. create() returns the one shared factory instance, and
 * each get() builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class PlayerEntityDataMapper_Factory implements Factory<PlayerEntityDataMapper> {
  private static final PlayerEntityDataMapper_Factory INSTANCE =
      new PlayerEntityDataMapper_Factory();

  @Override
  public PlayerEntityDataMapper get() {
    return new PlayerEntityDataMapper();
  }

  public static Factory<PlayerEntityDataMapper> create() {
    return INSTANCE;
  }
}
