/*
 * Dagger factory for MessageModelDataMapper. create() returns the single static factory, and get()
 * builds a new mapper on every call.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class MessageModelDataMapper_Factory implements Factory<MessageModelDataMapper> {
    private static final MessageModelDataMapper_Factory INSTANCE = new MessageModelDataMapper_Factory();

    @Override public MessageModelDataMapper get() {
        return new MessageModelDataMapper();
    }

    public static Factory<MessageModelDataMapper> create() {
        return INSTANCE;
    }
}
