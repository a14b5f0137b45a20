/*
 * Dagger factory for the collection mapper: create() hands out one shared factory instance, and
 * each get() call builds a new mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class CollectionEntityDataMapper_Factory
    implements Factory<CollectionEntityDataMapper> {
  private static final CollectionEntityDataMapper_Factory INSTANCE = new CollectionEntityDataMapper_Factory();

  @Override
  public CollectionEntityDataMapper get() {
    return new CollectionEntityDataMapper();
  }

  public static Factory<CollectionEntityDataMapper> create() {
    return INSTANCE;
  }
}
