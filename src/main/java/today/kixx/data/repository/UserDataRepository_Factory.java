package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.UserEntityDataMapper;
import today.kixx.data.repository.datasource.UserDataStoreFactory;

/**
 * Builds a new repository on each get(). Nothing is cached.
 */
public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  public UserDataRepository_Factory(
      Provider<UserDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(
        dataStoreFactoryProvider.get(), userEntityDataMapperProvider.get());
  }

  public static Factory<UserDataRepository> create(
      Provider<UserDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    return new UserDataRepository_Factory(dataStoreFactoryProvider, userEntityDataMapperProvider);
  }
}
