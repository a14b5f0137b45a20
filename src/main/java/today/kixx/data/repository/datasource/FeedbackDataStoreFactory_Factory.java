/*
 * A Dagger Factory for FeedbackDataStoreFactory: create returns one shared, stateless instance,
 * and its get builds a new FeedbackDataStoreFactory on every call.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class FeedbackDataStoreFactory_Factory implements Factory<FeedbackDataStoreFactory> {
  private static final FeedbackDataStoreFactory_Factory INSTANCE = new FeedbackDataStoreFactory_Factory();

  @Override
  public FeedbackDataStoreFactory get() {
    return new FeedbackDataStoreFactory();
  }

  public static Factory<FeedbackDataStoreFactory> create() {
    return INSTANCE;
  }
}
