/*
 * Supplies MessageDataStoreFactory objects for dependency injection through one shared, stateless
 * provider whose get builds a fresh MessageDataStoreFactory on every call.
 */
package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class MessageDataStoreFactory_Factory implements Factory<MessageDataStoreFactory> {
  private static final MessageDataStoreFactory_Factory INSTANCE = new MessageDataStoreFactory_Factory();

  @Override
  public MessageDataStoreFactory get() {
    return new MessageDataStoreFactory();
  }

  public static Factory<MessageDataStoreFactory> create() {
    return INSTANCE;
  }
}
