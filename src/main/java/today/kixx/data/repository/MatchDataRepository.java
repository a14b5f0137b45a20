/*
 * Supplies match lists for a league by fetching entity responses from a match data store and
 * converting them with MatchEntityDataMapper. The single method gets a store from the factory on
 * each call. It then maps the store's Observable through an anonymous Func1 that delegates to
 * transformList.
 */
package today.kixx.data.repository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

import today.kixx.data.entity.MatchEntity;
import today.kixx.data.entity.mapper.MatchEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.MatchDataStore;
import today.kixx.data.repository.datasource.MatchDataStoreFactory;
import today.kixx.domain.Match;
import today.kixx.domain.repository.MatchRepository;

/**
 * {@link MatchRepository} for retrieving match data.
 */
public class MatchDataRepository implements MatchRepository {

    private final MatchDataStoreFactory dataStoreFactory;
    private final MatchEntityDataMapper matchEntityDataMapper;

    @Inject
    public MatchDataRepository(MatchDataStoreFactory dataStoreFactory,
                               MatchEntityDataMapper matchEntityDataMapper) {
        this.dataStoreFactory = dataStoreFactory;
        this.matchEntityDataMapper = matchEntityDataMapper;
    }

    /**
     * Takes a page number but no page size, so the page length is whatever the store uses.
     */
    @Override
    public Observable<ApiResponse<List<Match>>> getMatchListByLeagueId(int leagueId, int page) {
        final MatchDataStore dataStore = this.dataStoreFactory.create();

        Observable<ApiResponse<List<MatchEntity>>> listApiResponseObservable = dataStore.getMatchListByLeagueId(leagueId, page);
        // The anonymous Func1 captures this repository to reach the mapper field. Errors from the
        // store bypass it and reach the subscriber unchanged.
        return listApiResponseObservable.map(new Func1<ApiResponse<List<MatchEntity>>, ApiResponse<List<Match>>>() {
            @Override
            public ApiResponse<List<Match>> call(ApiResponse<List<MatchEntity>> listApiResponse) {
                return matchEntityDataMapper.transformList(listApiResponse);
            }
        });
    }
}
