package today.kixx.data.repository.datasource;

import dagger.internal.Factory;

public final class UserDataStoreFactory_Factory implements Factory<UserDataStoreFactory> {
  /**
   * Shared stateless instance; get returns a new UserDataStoreFactory on every call.
   */
  private static final UserDataStoreFactory_Factory INSTANCE = new UserDataStoreFactory_Factory();

  @Override
  public UserDataStoreFactory get() {
    return new UserDataStoreFactory();
  }

  public static Factory<UserDataStoreFactory> create() {
    return INSTANCE;
  }
}
