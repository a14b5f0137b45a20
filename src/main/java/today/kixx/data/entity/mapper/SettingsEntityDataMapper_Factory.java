/*
 * Dagger factory for SettingsEntityDataMapper. create() returns one shared factory instance, and
 * each get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class SettingsEntityDataMapper_Factory implements Factory<SettingsEntityDataMapper> {
  private static final SettingsEntityDataMapper_Factory INSTANCE =
      new SettingsEntityDataMapper_Factory();

  @Override
  public SettingsEntityDataMapper get() {
    return new SettingsEntityDataMapper();
  }

  public static Factory<SettingsEntityDataMapper> create() {
    return INSTANCE;
  }
}
