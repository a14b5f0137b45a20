/*
 * Serves player lists, single players, lucky players and player news by fetching entity responses
 * from a player data store and converting them with PlayerEntityDataMapper. Every method gets a
 * store from the factory for that call, asks it for the data, and maps the resulting Observable
 * through an anonymous Func1 that calls one mapper method. Two methods convert player lists with
 * transformList, one converts a single player with transform, and one converts news with
 * transformNewsList. The two final fields are set once by the injected constructor.
 */
package today.kixx.data.repository;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import today.kixx.data.entity.PlayerEntity;
import today.kixx.data.entity.PlayerNewsEntity;
import today.kixx.data.entity.mapper.PlayerEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.PlayerDataStore;
import today.kixx.data.repository.datasource.PlayerDataStoreFactory;
import today.kixx.domain.Player;
import today.kixx.domain.PlayerNews;
import today.kixx.domain.repository.PlayerRepository;

/**
 * {@link PlayerRepository} for retrieving player data.
 */
public class PlayerDataRepository implements PlayerRepository {

    private final PlayerDataStoreFactory dataStoreFactory;
    private final PlayerEntityDataMapper playerEntityDataMapper;

    @Inject
    public PlayerDataRepository(PlayerDataStoreFactory dataStoreFactory,
                                PlayerEntityDataMapper playerEntityDataMapper) {
        this.dataStoreFactory = dataStoreFactory;
        this.playerEntityDataMapper = playerEntityDataMapper;
    }

    /**
     * Size, page and the option map are passed unchanged to the store. Any filtering by option
     * entries happens there, not here.
     */
    @Override
    public Observable<ApiResponse<List<Player>>> getPlayersByLeagueId(int leagueId, int size, int page, HashMap<String, String> option) {
        final PlayerDataStore playerDataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<List<PlayerEntity>>> listApiResponseObservable;
        listApiResponseObservable = playerDataStore.getPlayersByLeagueId(leagueId, size, page , option);
        // An error emitted by the store bypasses this function. An exception thrown inside
        // transformList is turned into an error for the subscriber by map.
        return listApiResponseObservable.map(new Func1<ApiResponse<List<PlayerEntity>>, ApiResponse<List<Player>>>() {
            @Override
            public ApiResponse<List<Player>> call(ApiResponse<List<PlayerEntity>> listApiResponse) {
                return playerEntityDataMapper.transformList(listApiResponse);
            }
        });
    }

    /**
     * Needs the league id as well as the player id, and both are passed to the store as given.
     */
    @Override
    public Observable<ApiResponse<Player>> getPlayerById(int leagueId, int playerId) {
        final PlayerDataStore playerDataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<PlayerEntity>> apiResponseObservable = playerDataStore.getPlayerById(leagueId, playerId);
        return apiResponseObservable.map(new Func1<ApiResponse<PlayerEntity>, ApiResponse<Player>>() {
            @Override
            public ApiResponse<Player> call(ApiResponse<PlayerEntity> apiResponse) {
                return playerEntityDataMapper.transform(apiResponse);
            }
        });
    }

    /**
     * Takes no parameters, so the store alone decides which players are returned. The conversion
     * reuses transformList, as in getPlayersByLeagueId.
     */
    @Override
    public Observable<ApiResponse<List<Player>>> getLuckyPlayers() {
        final PlayerDataStore playerDataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<List<PlayerEntity>>> listApiResponseObservable = playerDataStore.getLuckyPlayers();
        return listApiResponseObservable.map(new Func1<ApiResponse<List<PlayerEntity>>, ApiResponse<List<Player>>>() {
            @Override
            public ApiResponse<List<Player>> call(ApiResponse<List<PlayerEntity>> listApiResponse) {
                return playerEntityDataMapper.transformList(listApiResponse);
            }
        });
    }

    /**
     * pageSize and pageNumber go to the store in that order, and the reply is converted by the
     * news-specific mapper method.
     */
    @Override
    public Observable<ApiResponse<List<PlayerNews>>> getPlayerNews(int playerId, int pageSize, int pageNumber) {
        final PlayerDataStore playerDataStore = this.dataStoreFactory.create();
        Observable<ApiResponse<List<PlayerNewsEntity>>> apiResponseObservable;
        apiResponseObservable = playerDataStore.getPlayerNews(playerId, pageSize, pageNumber);
        return apiResponseObservable.map(new Func1<ApiResponse<List<PlayerNewsEntity>>, ApiResponse<List<PlayerNews>>>() {
            @Override
            public ApiResponse<List<PlayerNews>> call(ApiResponse<List<PlayerNewsEntity>> listApiResponse) {
                return playerEntityDataMapper.transformNewsList(listApiResponse);
            }
        });
    }

}
