/*
 * Dagger factory for MessageEntityDataMapper. create() hands out one shared factory instance, and
 * each get() call builds a fresh mapper.
 */
package today.kixx.data.entity.mapper;

import dagger.internal.Factory;

public final class MessageEntityDataMapper_Factory implements Factory<MessageEntityDataMapper> {
  private static final MessageEntityDataMapper_Factory INSTANCE =
      new MessageEntityDataMapper_Factory();

  @Override
  public MessageEntityDataMapper get() {
    return new MessageEntityDataMapper();
  }

  public static Factory<MessageEntityDataMapper> create() {
    return INSTANCE;
  }
}
