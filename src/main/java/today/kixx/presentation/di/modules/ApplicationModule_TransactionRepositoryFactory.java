/*
 * Resolves TransactionRepository by taking a TransactionDataRepository from the provider and
 * passing it to ApplicationModule.transactionRepository. The module and the provider are fixed at
 * construction, and each get() goes back to the provider rather than keeping a result.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.TransactionDataRepository;
import today.kixx.domain.repository.TransactionRepository;

public final class ApplicationModule_TransactionRepositoryFactory
    implements Factory<TransactionRepository> {
  private final ApplicationModule module;

  private final Provider<TransactionDataRepository> dataRepositoryProvider;

  public ApplicationModule_TransactionRepositoryFactory(
      ApplicationModule module, Provider<TransactionDataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TransactionRepository get() {
    // The module returns its argument untouched, so only a null coming from the provider makes
    // this check throw its NullPointerException and message.
    return Preconditions.checkNotNull(
        module.transactionRepository(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionRepository> create(
      ApplicationModule module, Provider<TransactionDataRepository> dataRepositoryProvider) {
    // Static route to the constructor, returning the factory typed as the Factory interface.
    return new ApplicationModule_TransactionRepositoryFactory(module, dataRepositoryProvider);
  }
}
