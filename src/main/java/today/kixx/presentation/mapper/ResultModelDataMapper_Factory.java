/*
 * Dagger factory for ResultModelDataMapper. create() returns a single shared factory instance, and
 * each get() builds a new mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class ResultModelDataMapper_Factory implements Factory<ResultModelDataMapper> {
  private static final ResultModelDataMapper_Factory INSTANCE = new ResultModelDataMapper_Factory();

  @Override public ResultModelDataMapper get() {
    return new ResultModelDataMapper();
  }

  public static Factory<ResultModelDataMapper> create() {
    return INSTANCE;
  }
}
