/*
 * Lets Dagger obtain a BonusRepository by taking a BonusDataRepository from its provider and
 * passing it through ApplicationModule.bonusRepository. The factory keeps no instance of its own,
 * so each get() call asks the provider again.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.BonusDataRepository;
import today.kixx.domain.repository.BonusRepository;

public final class ApplicationModule_BonusRepositoryFactory implements Factory<BonusRepository> {
  private final ApplicationModule module;

  private final Provider<BonusDataRepository> bonusDataRepositoryProvider;

  public ApplicationModule_BonusRepositoryFactory(
      ApplicationModule module,
      Provider<BonusDataRepository> bonusDataRepositoryProvider) {
    this.module = module;
    this.bonusDataRepositoryProvider = bonusDataRepositoryProvider;
  }

  @Override
  public BonusRepository get() {
    // The module method returns its argument unchanged, so this check fails only if the provider
    // yields null. In that case it throws a NullPointerException with this message instead of
    // handing null to the dependent.
    return Preconditions.checkNotNull(
        module.bonusRepository(bonusDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor that returns the result typed as the Factory interface.
   */
  public static Factory<BonusRepository> create(
      ApplicationModule module,
      Provider<BonusDataRepository> bonusDataRepositoryProvider) {
    return new ApplicationModule_BonusRepositoryFactory(module, bonusDataRepositoryProvider);
  }
}
