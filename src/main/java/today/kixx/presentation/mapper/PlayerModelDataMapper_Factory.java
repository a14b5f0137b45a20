/*
 * Dagger factory for PlayerModelDataMapper. create() always returns one shared factory instance,
 * and each get() builds a new mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class PlayerModelDataMapper_Factory implements Factory<PlayerModelDataMapper> {
  private static final PlayerModelDataMapper_Factory INSTANCE = new PlayerModelDataMapper_Factory();

  @Override public PlayerModelDataMapper get() {
    return new PlayerModelDataMapper();
  }

  public static Factory<PlayerModelDataMapper> create() {
    return INSTANCE;
  }
}
