/*
 * Implements the league repository by fetching entity-typed responses from a league data store and
 * converting each emitted response into domain types with one shared mapper. Every method follows
 * the same two steps: it gets a store from the factory for that call, then maps the store's
 * Observable through a method of LeagueEntityDataMapper. The only state is the two injected
 * collaborators. They are held in final fields and never changed after construction, so the
 * methods can be called in any order.
 */
package today.kixx.data.repository;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import today.kixx.data.entity.AchievementEntity;
import today.kixx.data.entity.FilterTournamentEntity;
import today.kixx.data.entity.InformerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.LeagueNewsEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.MetaEntity;
import today.kixx.data.entity.PublicProfileEntity;
import today.kixx.data.entity.mapper.LeagueEntityDataMapper;
import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.LeagueDataStore;
import today.kixx.data.repository.datasource.LeagueDataStoreFactory;
import today.kixx.domain.Achievement;
import today.kixx.domain.FilterTournament;
import today.kixx.domain.Informer;
import today.kixx.domain.League;
import today.kixx.domain.LeagueNews;
import today.kixx.domain.Message;
import today.kixx.domain.Meta;
import today.kixx.domain.PublicProfile;
import today.kixx.domain.repository.LeagueRepository;

/**
 * {@link LeagueRepository} for retrieving league data.
 */
public class LeagueDataRepository implements LeagueRepository {

    /**
     * Queried on every request rather than holding one store, so no store instance is kept between
     * calls in this class.
     */
    private final LeagueDataStoreFactory dataStoreFactory;
    private final LeagueEntityDataMapper leagueEntityDataMapper;

    /**
     * The dependency injector calls this with both collaborators. There are no null checks, so a
     * null argument only shows up later as an exception when a method first uses it.
     */
    @Inject
    public LeagueDataRepository(LeagueDataStoreFactory dataStoreFactory,
                                LeagueEntityDataMapper leagueEntityDataMapper) {
        this.dataStoreFactory = dataStoreFactory;
        this.leagueEntityDataMapper = leagueEntityDataMapper;
    }

    /**
     * Size, page and the option map go to the store unchanged. transformMetaList converts the
     * league list, the meta block and the informer list in one step, as the change of all three
     * type arguments shows.
     */
    @Override
    public Observable<ApiMetaResponse<List<League>, Meta, List<Informer>>> getLeagueList(int size, int page, HashMap<String, String> option) {
        final LeagueDataStore dataStore = this.dataStoreFactory.create();

        Observable<ApiMetaResponse<List<LeagueEntity>, MetaEntity, List<InformerEntity>>> leagueResponseObservable = dataStore.getLeagueList(size, page, option);
        // map applies the conversion to each emitted response. An error from the store reaches the
        // subscriber untouched, and an exception thrown by the mapper becomes an onError.
        return leagueResponseObservable.map(leagueEntityDataMapper::transformMetaList);
    }

    @Override
    public Observable<ApiResponse<League>> getLeague(int leagueId) {
        final LeagueDataStore dataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<LeagueEntity>> leagueEntityObservable = dataStore.getLeague(leagueId);
        return leagueEntityObservable.map(leagueEntityDataMapper::transform);
    }

    @Override
    public Observable<ApiResponse<List<FilterTournament>>> getFilterTournamentList() {
        final LeagueDataStore dataStore = this.dataStoreFactory.create();
        Observable<ApiResponse<List<FilterTournamentEntity>>> filterTournamentEntities = dataStore.getFilterTournamentList();
        return filterTournamentEntities.map(leagueEntityDataMapper::transformFilterEntities);
    }

    /**
     * Paged with size and page passed straight to the store, and the reply is converted by the
     * news-specific mapper method.
     */
    @Override
    public Observable<ApiResponse<List<LeagueNews>>> getLeagueNews(int leagueId, int size, int page) {
        final LeagueDataStore dataStore = this.dataStoreFactory.create();
        Observable<ApiResponse<List<LeagueNewsEntity>>> leagueEntities = dataStore.getLeagueNews(leagueId, size, page);
        return leagueEntities.map(leagueEntityDataMapper::transformNewsList);
    }

    /**
     * The reply is a Message rather than a league type, so it goes through transformMessage
     * instead of the league conversions.
     */
    @Override
    public Observable<ApiResponse<Message>> sendInformerHided(int informerId) {
        final LeagueDataStore dataStore = this.dataStoreFactory.create();
        Observable<ApiResponse<MessageEntity>> messageEntityObservable = dataStore.sendInformerHided(informerId);
        return messageEntityObservable.map(leagueEntityDataMapper::transformMessage);
    }

    @Override
    public Observable<ApiResponse<PublicProfile>> getPublicProfile(int id) {
        final LeagueDataStore dataStore = this.dataStoreFactory.create();
        Observable<ApiResponse<PublicProfileEntity>> publicProfileEntityObservable = dataStore.getPublicProfile(id);
        return publicProfileEntityObservable.map(leagueEntityDataMapper::transformPublicProfile);
    }

    /**
     * Paged like getLeagueNews: size and page go to the store unchanged, and the list inside the
     * response is converted to achievements.
     */
    @Override
    public Observable<ApiResponse<List<Achievement>>> getUserAchievements(int id, int size, int page) {
        final LeagueDataStore dataStore = this.dataStoreFactory.create();
        Observable<ApiResponse<List<AchievementEntity>>> achievementEntityObservable = dataStore.getUserAchievements(id, size, page);
        return achievementEntityObservable.map(leagueEntityDataMapper::transformAchievementList);
    }

}
