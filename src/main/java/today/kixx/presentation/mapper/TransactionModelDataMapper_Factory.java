/*
 * Dagger factory for TransactionModelDataMapper. create() returns one shared factory instance, and
 * each get() builds a new mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class TransactionModelDataMapper_Factory
    implements Factory<TransactionModelDataMapper> {
  private static final TransactionModelDataMapper_Factory INSTANCE =
      new TransactionModelDataMapper_Factory();

  @Override public TransactionModelDataMapper get() {
    return new TransactionModelDataMapper();
  }

  public static Factory<TransactionModelDataMapper> create() {
    return INSTANCE;
  }
}
