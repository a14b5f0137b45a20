/*
 * Provides ResultsDataStoreFactory objects for dependency injection.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class ResultsDataStoreFactory_Factory implements Factory<ResultsDataStoreFactory> {
  /**
   * The one stateless instance is shared by all callers of create, while get still builds a new
   * factory on every call.
   */
  private static final ResultsDataStoreFactory_Factory INSTANCE = new ResultsDataStoreFactory_Factory();

  @Override
  public ResultsDataStoreFactory get() {
    return new ResultsDataStoreFactory();
  }

  public static Factory<ResultsDataStoreFactory> create() {
    return INSTANCE;
  }
}
