/*
 * Dagger factory for ResultsEntityDataMapper. create() returns one shared factory instance, and
 * each get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class ResultsEntityDataMapper_Factory implements Factory<ResultsEntityDataMapper> {
  private static final ResultsEntityDataMapper_Factory INSTANCE =
      new ResultsEntityDataMapper_Factory();

  @Override
  public ResultsEntityDataMapper get() {
    return new ResultsEntityDataMapper();
  }

  public static Factory<ResultsEntityDataMapper> create() {
    return INSTANCE;
  }
}
