/*
 * Dagger factory for RulesModelDataMapper. create() returns one shared factory instance, and each
 * get() creates a new mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class RulesModelDataMapper_Factory implements Factory<RulesModelDataMapper> {
  private static final RulesModelDataMapper_Factory INSTANCE = new RulesModelDataMapper_Factory();

  @Override public RulesModelDataMapper get() {
    return new RulesModelDataMapper();
  }

  public static Factory<RulesModelDataMapper> create() {
    return INSTANCE;
  }
}
