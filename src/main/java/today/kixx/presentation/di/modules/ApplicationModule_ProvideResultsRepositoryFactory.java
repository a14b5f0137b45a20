/*
 * Resolves ResultsRepository by asking the provider for a ResultsDataRepository and passing it to
 * ApplicationModule.provideResultsRepository. Only the module and the provider are held, and each
 * get() call performs a fresh lookup instead of reusing an earlier result.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.ResultsDataRepository;
import today.kixx.domain.repository.ResultsRepository;

public final class ApplicationModule_ProvideResultsRepositoryFactory
    implements Factory<ResultsRepository> {
  private final ApplicationModule module;

  private final Provider<ResultsDataRepository> resultsDataRepositoryProvider;

  public ApplicationModule_ProvideResultsRepositoryFactory(
      ApplicationModule module,
      Provider<ResultsDataRepository> resultsDataRepositoryProvider) {
    this.module = module;
    this.resultsDataRepositoryProvider = resultsDataRepositoryProvider;
  }

  @Override
  public ResultsRepository get() {
    // Because the module method returns its input unchanged, this throws a NullPointerException
    // with the stated message exactly when the provider returns null.
    return Preconditions.checkNotNull(
        module.provideResultsRepository(resultsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResultsRepository> create(
      ApplicationModule module,
      Provider<ResultsDataRepository> resultsDataRepositoryProvider) {
    return new ApplicationModule_ProvideResultsRepositoryFactory(module, resultsDataRepositoryProvider);
  }
}
