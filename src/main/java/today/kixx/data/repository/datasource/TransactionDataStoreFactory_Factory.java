/*
 * Provides TransactionDataStoreFactory objects for dependency injection.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class TransactionDataStoreFactory_Factory implements Factory<TransactionDataStoreFactory> {
  /**
   * create hands out this single shared stateless instance, while get builds a new
   * TransactionDataStoreFactory on every call.
   */
  private static final TransactionDataStoreFactory_Factory INSTANCE = new TransactionDataStoreFactory_Factory();

  @Override
  public TransactionDataStoreFactory get() {
    return new TransactionDataStoreFactory();
  }

  public static Factory<TransactionDataStoreFactory> create() {
    return INSTANCE;
  }
}
