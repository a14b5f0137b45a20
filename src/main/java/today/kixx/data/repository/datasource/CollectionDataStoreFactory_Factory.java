/*
 * A Dagger Factory for CollectionDataStoreFactory: create returns one shared, stateless instance,
 * and its get builds a new CollectionDataStoreFactory on every call.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class CollectionDataStoreFactory_Factory implements Factory<CollectionDataStoreFactory> {
  private static final CollectionDataStoreFactory_Factory INSTANCE = new CollectionDataStoreFactory_Factory();

  @Override
  public CollectionDataStoreFactory get() {
    return new CollectionDataStoreFactory();
  }

  public static Factory<CollectionDataStoreFactory> create() {
    return INSTANCE;
  }
}
