/*
 * Produces FeedbackRepository for Dagger. get() asks the stored provider for a
 * FeedbackDataRepository and returns whatever ApplicationModule.feedbackRepository makes of it,
 * which is that same object. This class holds no cached value, so repeated calls each go back to
 * the provider.
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.FeedbackDataRepository;
import today.kixx.domain.repository.FeedbackRepository;

public final class ApplicationModule_FeedbackRepositoryFactory
    implements Factory<FeedbackRepository> {
  private final ApplicationModule module;

  private final Provider<FeedbackDataRepository> feedbackDataRepositoryProvider;

  public ApplicationModule_FeedbackRepositoryFactory(
      ApplicationModule module,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider) {
    this.module = module;
    this.feedbackDataRepositoryProvider = feedbackDataRepositoryProvider;
  }

  @Override
  public FeedbackRepository get() {
    // The null check guards the non-nullable binding. A null from the provider passes through the
    // module untouched and fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.feedbackRepository(feedbackDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackRepository> create(
      ApplicationModule module,
      Provider<FeedbackDataRepository> feedbackDataRepositoryProvider) {
    return new ApplicationModule_FeedbackRepositoryFactory(module, feedbackDataRepositoryProvider);
  }
}
