package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class UserModelDataMapper_Factory implements Factory<UserModelDataMapper> {
    /**
     * One stateless factory instance is shared, but get() builds a new mapper on every call.
     */
    private static final UserModelDataMapper_Factory INSTANCE = new UserModelDataMapper_Factory();

    @Override public UserModelDataMapper get() {
        return new UserModelDataMapper();
    }

    public static Factory<UserModelDataMapper> create() {
        return INSTANCE;
    }
}
