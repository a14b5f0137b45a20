/*
 * Produces MatchRepository by fetching a MatchDataRepository from the stored provider and routing
 * it through ApplicationModule.provideMatchRepository. The module and the provider are set once in
 * the constructor, and get() repeats the whole lookup each time it runs.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.MatchDataRepository;
import today.kixx.domain.repository.MatchRepository;

public final class ApplicationModule_ProvideMatchRepositoryFactory
    implements Factory<MatchRepository> {
  private final ApplicationModule module;

  private final Provider<MatchDataRepository> matchDataRepositoryProvider;

  public ApplicationModule_ProvideMatchRepositoryFactory(
      ApplicationModule module,
      Provider<MatchDataRepository> matchDataRepositoryProvider) {
    this.module = module;
    this.matchDataRepositoryProvider = matchDataRepositoryProvider;
  }

  @Override
  public MatchRepository get() {
    // The module returns its argument as is, so a null from the provider is what triggers this
    // check's NullPointerException and message.
    return Preconditions.checkNotNull(
        module.provideMatchRepository(matchDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchRepository> create(
      ApplicationModule module,
      Provider<MatchDataRepository> matchDataRepositoryProvider) {
    return new ApplicationModule_ProvideMatchRepositoryFactory(module, matchDataRepositoryProvider);
  }
}
