/*
 * Dagger factory for the feedback mapper: create() hands out one shared factory instance, and each
 * get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class FeedbackEntityDataMapper_Factory implements Factory<FeedbackEntityDataMapper> {
  private static final FeedbackEntityDataMapper_Factory INSTANCE = new FeedbackEntityDataMapper_Factory();

  @Override
  public FeedbackEntityDataMapper get() {
    return new FeedbackEntityDataMapper();
  }

  public static Factory<FeedbackEntityDataMapper> create() {
    return INSTANCE;
  }
}
