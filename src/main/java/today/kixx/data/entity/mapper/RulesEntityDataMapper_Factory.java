/*
 * Dagger factory for RulesEntityDataMapper. create() returns one shared factory instance, and each
 * get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class RulesEntityDataMapper_Factory implements Factory<RulesEntityDataMapper> {
  private static final RulesEntityDataMapper_Factory INSTANCE = new RulesEntityDataMapper_Factory();

  @Override
  public RulesEntityDataMapper get() {
    return new RulesEntityDataMapper();
  }

  public static Factory<RulesEntityDataMapper> create() {
    return INSTANCE;
  }
}
