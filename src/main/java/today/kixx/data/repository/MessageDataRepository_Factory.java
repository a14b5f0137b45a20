/*
 * Produces MessageDataRepository instances for the dependency injector from three providers: the
 * message data store factory, the message mapper and the fantasy-team mapper. The static create
 * bundles the providers into a factory. Each get call reads all three providers again before
 * building a new repository, so repeated calls never return the same repository object.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.FantasyTeamEntityDataMapper;
import today.kixx.data.entity.mapper.MessageEntityDataMapper;
import today.kixx.data.repository.datasource.MessageDataStoreFactory;

public final class MessageDataRepository_Factory implements Factory<MessageDataRepository> {
  private final Provider<MessageDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<MessageEntityDataMapper> entityDataMapperProvider;

  private final Provider<FantasyTeamEntityDataMapper> resultsEntityDataMapperProvider;

  public MessageDataRepository_Factory(
      Provider<MessageDataStoreFactory> dataStoreFactoryProvider,
      Provider<MessageEntityDataMapper> entityDataMapperProvider,
      Provider<FantasyTeamEntityDataMapper> resultsEntityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.entityDataMapperProvider = entityDataMapperProvider;
    this.resultsEntityDataMapperProvider = resultsEntityDataMapperProvider;
  }

  @Override
  public MessageDataRepository get() {
    // Provider order must match the constructor: store factory, message mapper, then the
    // fantasy-team mapper that serves autoCompleteTeam.
    return new MessageDataRepository(
        dataStoreFactoryProvider.get(),
        entityDataMapperProvider.get(),
        resultsEntityDataMapperProvider.get());
  }

  public static Factory<MessageDataRepository> create(
      Provider<MessageDataStoreFactory> dataStoreFactoryProvider,
      Provider<MessageEntityDataMapper> entityDataMapperProvider,
      Provider<FantasyTeamEntityDataMapper> resultsEntityDataMapperProvider) {
    return new MessageDataRepository_Factory(
        dataStoreFactoryProvider, entityDataMapperProvider, resultsEntityDataMapperProvider);
  }
}
