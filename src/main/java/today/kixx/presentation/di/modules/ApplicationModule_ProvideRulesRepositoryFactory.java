/*
 * Supplies RulesRepository to the graph by fetching a RulesDataRepository from the provider and
 * handing it through ApplicationModule.provideRulesRepository. Nothing is cached in this class;
 * any reuse of one instance depends on how the graph wraps the factory.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.RulesDataRepository;
import today.kixx.domain.repository.RulesRepository;

public final class ApplicationModule_ProvideRulesRepositoryFactory
    implements Factory<RulesRepository> {
  private final ApplicationModule module;

  private final Provider<RulesDataRepository> rulesDataRepositoryProvider;

  public ApplicationModule_ProvideRulesRepositoryFactory(
      ApplicationModule module,
      Provider<RulesDataRepository> rulesDataRepositoryProvider) {
    this.module = module;
    this.rulesDataRepositoryProvider = rulesDataRepositoryProvider;
  }

  @Override
  public RulesRepository get() {
    // A null from the provider survives the module call unchanged and is rejected here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRulesRepository(rulesDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RulesRepository> create(
      ApplicationModule module,
      Provider<RulesDataRepository> rulesDataRepositoryProvider) {
    return new ApplicationModule_ProvideRulesRepositoryFactory(module, rulesDataRepositoryProvider);
  }
}
