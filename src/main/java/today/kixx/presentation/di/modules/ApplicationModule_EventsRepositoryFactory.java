/*
 * Resolves EventsRepository by fetching an EventsDataRepository from its provider and passing it
 * to ApplicationModule.eventsRepository. The module and the provider are fixed at construction,
 * and get() repeats the lookup on every call.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.EventsDataRepository;
import today.kixx.domain.repository.EventsRepository;

public final class ApplicationModule_EventsRepositoryFactory implements Factory<EventsRepository> {
  private final ApplicationModule module;

  private final Provider<EventsDataRepository> dataRepositoryProvider;

  public ApplicationModule_EventsRepositoryFactory(
      ApplicationModule module, Provider<EventsDataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public EventsRepository get() {
    // If the provider hands back null, the module returns it unchanged, and this check throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.eventsRepository(dataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsRepository> create(
      ApplicationModule module, Provider<EventsDataRepository> dataRepositoryProvider) {
    return new ApplicationModule_EventsRepositoryFactory(module, dataRepositoryProvider);
  }
}
