/*
 * Resolves LeagueRepository for Dagger. It pulls a LeagueDataRepository from the provider and
 * passes it through ApplicationModule.provideLeagueRepository, which returns the same object. No
 * instance is stored here, so every get() reaches the provider again.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.LeagueDataRepository;
import today.kixx.domain.repository.LeagueRepository;

public final class ApplicationModule_ProvideLeagueRepositoryFactory
    implements Factory<LeagueRepository> {
  private final ApplicationModule module;

  private final Provider<LeagueDataRepository> leagueDataRepositoryProvider;

  public ApplicationModule_ProvideLeagueRepositoryFactory(
      ApplicationModule module,
      Provider<LeagueDataRepository> leagueDataRepositoryProvider) {
    this.module = module;
    this.leagueDataRepositoryProvider = leagueDataRepositoryProvider;
  }

  @Override
  public LeagueRepository get() {
    // A null can reach this point only from the provider, since the module returns its input
    // unchanged. The check converts that case into a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideLeagueRepository(leagueDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeagueRepository> create(
      ApplicationModule module,
      Provider<LeagueDataRepository> leagueDataRepositoryProvider) {
    return new ApplicationModule_ProvideLeagueRepositoryFactory(module, leagueDataRepositoryProvider);
  }
}
