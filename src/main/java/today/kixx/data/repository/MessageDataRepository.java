/*
 * Carries out account and fantasy-team actions whose replies come back from a message data store
 * and are converted into domain types. Three methods return a Message and use
 * MessageEntityDataMapper. autoCompleteTeam returns an AutoCompleteTeam and uses the
 * FantasyTeamEntityDataMapper instead. Each method gets a store from the factory for that call and
 * maps the store's Observable through an anonymous Func1. The three final fields are set once in
 * the constructor.
 */
package today.kixx.data.repository;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import today.kixx.data.entity.AutoCompleteTeamEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.mapper.FantasyTeamEntityDataMapper;
import today.kixx.data.entity.mapper.MessageEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.MessageDataStore;
import today.kixx.data.repository.datasource.MessageDataStoreFactory;
import today.kixx.domain.AutoCompleteTeam;
import today.kixx.domain.Message;
import today.kixx.domain.repository.MessageRepository;

/**
 * {@link MessageRepository} for retrieving message data.
 */
public class MessageDataRepository implements MessageRepository {

    private final MessageDataStoreFactory dataStoreFactory;
    private final MessageEntityDataMapper entityDataMapper;
    /**
     * Although typed as the fantasy-team mapper, this is only used here to convert
     * autoCompleteTeam replies.
     */
    private final FantasyTeamEntityDataMapper resultsEntityDataMapper;


    @Inject
    public MessageDataRepository(MessageDataStoreFactory dataStoreFactory,
                                 MessageEntityDataMapper entityDataMapper,
                                 FantasyTeamEntityDataMapper resultsEntityDataMapper) {
        this.dataStoreFactory = dataStoreFactory;
        this.entityDataMapper = entityDataMapper;
        this.resultsEntityDataMapper = resultsEntityDataMapper;
    }

    @Override
    public Observable<ApiResponse<Message>> leaveLeague(int leagueId) {
        final MessageDataStore dataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<MessageEntity>> listApiResponseObservable = dataStore.leaveLeague(leagueId);
        // Errors from the store skip this function and reach the subscriber as they are. An
        // exception thrown by the mapper is turned into an error by map.
        return listApiResponseObservable.map(new Func1<ApiResponse<MessageEntity>, ApiResponse<Message>>() {
            @Override
            public ApiResponse<Message> call(ApiResponse<MessageEntity> entityApiResponse) {
                return entityDataMapper.transform(entityApiResponse);
            }
        });
    }

    /**
     * The ids string goes to the store unchanged. Its format is not checked here.
     */
    @Override
    public Observable<ApiResponse<Message>> sync(int fantasyId, String ids) {
        final MessageDataStore dataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<MessageEntity>> listApiResponseObservable = dataStore.sync(fantasyId, ids);
        return listApiResponseObservable.map(new Func1<ApiResponse<MessageEntity>, ApiResponse<Message>>() {
            @Override
            public ApiResponse<Message> call(ApiResponse<MessageEntity> entityApiResponse) {
                return entityDataMapper.transform(entityApiResponse);
            }
        });
    }

    /**
     * Takes the same inputs as sync, but the reply is an AutoCompleteTeam, so the conversion goes
     * through transformAutoCompleteTeam instead of the message mapper.
     */
    @Override
    public Observable<ApiResponse<AutoCompleteTeam>> autoCompleteTeam(int fantasyId, String ids) {
        final MessageDataStore dataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<AutoCompleteTeamEntity>> listApiResponseObservable = dataStore.autoCompleteTeam(fantasyId, ids);
        return listApiResponseObservable.map(new Func1<ApiResponse<AutoCompleteTeamEntity>, ApiResponse<AutoCompleteTeam>>() {
            @Override
            public ApiResponse<AutoCompleteTeam> call(ApiResponse<AutoCompleteTeamEntity> entityApiResponse) {
                return resultsEntityDataMapper.transformAutoCompleteTeam(entityApiResponse);
            }
        });
    }

    /**
     * Takes no arguments and maps the store's reply the same way as leaveLeague and sync.
     */
    @Override
    public Observable<ApiResponse<Message>> logout() {
        final MessageDataStore dataStore = this.dataStoreFactory.create();
        Observable<ApiResponse<MessageEntity>> messageEntityObservable = dataStore.logout();
        return messageEntityObservable.map(new Func1<ApiResponse<MessageEntity>, ApiResponse<Message>>() {
            @Override
            public ApiResponse<Message> call(ApiResponse<MessageEntity> messageEntityApiResponse) {
                return entityDataMapper.transform(messageEntityApiResponse);
            }
        });
    }

}
