/*
 * Dagger factory for SettingsModelDataMapper. create() returns one shared factory instance, and
 * each get() creates a new mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class SettingsModelDataMapper_Factory implements Factory<SettingsModelDataMapper> {
  private static final SettingsModelDataMapper_Factory INSTANCE =
      new SettingsModelDataMapper_Factory();

  @Override public SettingsModelDataMapper get() {
    return new SettingsModelDataMapper();
  }

  public static Factory<SettingsModelDataMapper> create() {
    return INSTANCE;
  }
}
