/*
 * Dagger factory for the bonus mapper: create() hands out one shared factory instance, and each
 * get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class BonusEntityDataMapper_Factory implements Factory<BonusEntityDataMapper> {
  private static final BonusEntityDataMapper_Factory INSTANCE = new BonusEntityDataMapper_Factory();

  @Override
  public BonusEntityDataMapper get() {
    return new BonusEntityDataMapper();
  }

  public static Factory<BonusEntityDataMapper> create() {
    return INSTANCE;
  }
}
