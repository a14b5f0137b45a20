/*
 * Gives Dagger a PlayerRepository. get() takes a PlayerDataRepository from the provider and
 * returns the result of ApplicationModule.providePlayerRepository, which is that same object. The
 * factory keeps no value between calls, so each request goes back to the provider.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.PlayerDataRepository;
import today.kixx.domain.repository.PlayerRepository;

public final class ApplicationModule_ProvidePlayerRepositoryFactory
    implements Factory<PlayerRepository> {
  private final ApplicationModule module;

  private final Provider<PlayerDataRepository> playerDataRepositoryProvider;

  public ApplicationModule_ProvidePlayerRepositoryFactory(
      ApplicationModule module,
      Provider<PlayerDataRepository> playerDataRepositoryProvider) {
    this.module = module;
    this.playerDataRepositoryProvider = playerDataRepositoryProvider;
  }

  @Override
  public PlayerRepository get() {
    // When the provider yields null, the module passes it straight through, and checkNotNull
    // throws a NullPointerException with this message rather than injecting null.
    return Preconditions.checkNotNull(
        module.providePlayerRepository(playerDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerRepository> create(
      ApplicationModule module,
      Provider<PlayerDataRepository> playerDataRepositoryProvider) {
    return new ApplicationModule_ProvidePlayerRepositoryFactory(module, playerDataRepositoryProvider);
  }
}
