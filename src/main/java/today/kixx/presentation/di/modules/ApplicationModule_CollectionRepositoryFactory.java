/*
 * Supplies CollectionRepository to the graph. get() pulls a CollectionDataRepository from the
 * stored provider and routes it through ApplicationModule.collectionRepository. Nothing is cached
 * here; each call reaches the provider anew, so any sharing of the instance comes from how the
 * graph wraps this factory.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.CollectionDataRepository;
import today.kixx.domain.repository.CollectionRepository;

public final class ApplicationModule_CollectionRepositoryFactory
    implements Factory<CollectionRepository> {
  private final ApplicationModule module;

  private final Provider<CollectionDataRepository> collectionDataRepositoryProvider;

  public ApplicationModule_CollectionRepositoryFactory(
      ApplicationModule module,
      Provider<CollectionDataRepository> collectionDataRepositoryProvider) {
    this.module = module;
    this.collectionDataRepositoryProvider = collectionDataRepositoryProvider;
  }

  @Override
  public CollectionRepository get() {
    // A null result can only come from the provider, because the module passes its argument
    // straight back. checkNotNull turns that case into a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(
        module.collectionRepository(collectionDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionRepository> create(
      ApplicationModule module,
      Provider<CollectionDataRepository> collectionDataRepositoryProvider) {
    return new ApplicationModule_CollectionRepositoryFactory(module, collectionDataRepositoryProvider);
  }
}
