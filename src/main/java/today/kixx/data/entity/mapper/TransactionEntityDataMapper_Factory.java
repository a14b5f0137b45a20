/*
 * Dagger factory for TransactionEntityDataMapper. create() always returns the single shared
 * factory instance, and each get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class TransactionEntityDataMapper_Factory
    implements Factory<TransactionEntityDataMapper> {
  private static final TransactionEntityDataMapper_Factory INSTANCE =
      new TransactionEntityDataMapper_Factory();

  @Override
  public TransactionEntityDataMapper get() {
    return new TransactionEntityDataMapper();
  }

  public static Factory<TransactionEntityDataMapper> create() {
    return INSTANCE;
  }
}
