/*
 * Produces SettingsRepository for Dagger. get() fetches a SettingsDataRepository from the stored
 * provider and returns what ApplicationModule.settingsRepository gives back, which is the same
 * object typed as the interface. The lookup is repeated on every call, since the factory stores no
 * instance.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.SettingsDataRepository;
import today.kixx.domain.repository.SettingsRepository;

public final class ApplicationModule_SettingsRepositoryFactory
    implements Factory<SettingsRepository> {
  private final ApplicationModule module;

  private final Provider<SettingsDataRepository> settingsDataRepositoryProvider;

  public ApplicationModule_SettingsRepositoryFactory(
      ApplicationModule module,
      Provider<SettingsDataRepository> settingsDataRepositoryProvider) {
    this.module = module;
    this.settingsDataRepositoryProvider = settingsDataRepositoryProvider;
  }

  @Override
  public SettingsRepository get() {
    // The binding is not nullable, so a null passed through unchanged from the provider ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.settingsRepository(settingsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsRepository> create(
      ApplicationModule module,
      Provider<SettingsDataRepository> settingsDataRepositoryProvider) {
    return new ApplicationModule_SettingsRepositoryFactory(module, settingsDataRepositoryProvider);
  }
}
