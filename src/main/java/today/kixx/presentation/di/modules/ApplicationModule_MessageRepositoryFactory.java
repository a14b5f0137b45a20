/*
 * Builds MessageRepository values by taking a MessageDataRepository from the provider and handing
 * it to ApplicationModule.messageRepository. The factory holds only the module and the provider,
 * and it does the lookup afresh on each get().
 */
package today.kixx.presentation.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.data.repository.MessageDataRepository;
import today.kixx.domain.repository.MessageRepository;

public final class ApplicationModule_MessageRepositoryFactory
    implements Factory<MessageRepository> {
  private final ApplicationModule module;

  private final Provider<MessageDataRepository> messageRepositoryProvider;

  public ApplicationModule_MessageRepositoryFactory(
      ApplicationModule module, Provider<MessageDataRepository> messageRepositoryProvider) {
    this.module = module;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageRepository get() {
    // The module method echoes its argument, so this throws a NullPointerException with the
    // message only when the provider yields null.
    return Preconditions.checkNotNull(
        module.messageRepository(messageRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageRepository> create(
      ApplicationModule module, Provider<MessageDataRepository> messageRepositoryProvider) {
    return new ApplicationModule_MessageRepositoryFactory(module, messageRepositoryProvider);
  }
}
