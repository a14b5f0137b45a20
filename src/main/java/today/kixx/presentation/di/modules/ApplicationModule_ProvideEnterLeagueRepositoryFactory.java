/*
 * Supplies FantasyTeamRepository through the module method provideEnterLeagueRepository; the class
 * name follows that method, not the bound type. get() fetches a FantasyTeamDataRepository from the
 * provider and returns it as the interface, keeping nothing between calls.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.FantasyTeamDataRepository;
import today.kixx.domain.repository.FantasyTeamRepository;

public final class ApplicationModule_ProvideEnterLeagueRepositoryFactory
    implements Factory<FantasyTeamRepository> {
  private final ApplicationModule module;

  private final Provider<FantasyTeamDataRepository> dataLeagueRepositoryProvider;

  public ApplicationModule_ProvideEnterLeagueRepositoryFactory(
      ApplicationModule module,
      Provider<FantasyTeamDataRepository> dataLeagueRepositoryProvider) {
    this.module = module;
    this.dataLeagueRepositoryProvider = dataLeagueRepositoryProvider;
  }

  @Override
  public FantasyTeamRepository get() {
    // Fails with a NullPointerException carrying the message if the provider returns null, since
    // the module passes the value straight through.
    return Preconditions.checkNotNull(
        module.provideEnterLeagueRepository(dataLeagueRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FantasyTeamRepository> create(
      ApplicationModule module,
      Provider<FantasyTeamDataRepository> dataLeagueRepositoryProvider) {
    // Static equivalent of the constructor, typed as Factory so callers see only the interface.
    return new ApplicationModule_ProvideEnterLeagueRepositoryFactory(
        module, dataLeagueRepositoryProvider);
  }
}
