/*
 * Provides RulesDataStoreFactory objects for dependency injection.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class RulesDataStoreFactory_Factory implements Factory<RulesDataStoreFactory> {
  /**
   * A single stateless instance is reused by create, while get builds a separate
   * RulesDataStoreFactory on every call.
   */
  private static final RulesDataStoreFactory_Factory INSTANCE = new RulesDataStoreFactory_Factory();

  @Override
  public RulesDataStoreFactory get() {
    return new RulesDataStoreFactory();
  }

  public static Factory<RulesDataStoreFactory> create() {
    return INSTANCE;
  }
}
