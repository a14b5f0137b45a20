package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

/**
 * Stateless factory with one shared instance. get() creates a new UserEntityDataMapper on each
 * call.
 */
public final class UserEntityDataMapper_Factory implements Factory<UserEntityDataMapper> {
  private static final UserEntityDataMapper_Factory INSTANCE = new UserEntityDataMapper_Factory();

  @Override
  public UserEntityDataMapper get() {
    return new UserEntityDataMapper();
  }

  public static Factory<UserEntityDataMapper> create() {
    return INSTANCE;
  }
}
