/*
 * Enters a league by its id through a store from the injected factory and converts the returned
 * entity response into a FantasyTeam domain response with the mapper.
 */
package today.kixx.data.repository;

import rx.Observable;

import today.kixx.data.entity.FantasyTeamEntity;
import today.kixx.data.entity.mapper.FantasyTeamEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.FantasyTeamDataStoreFactory;
import today.kixx.domain.FantasyTeam;
import today.kixx.domain.repository.FantasyTeamRepository;

public class FantasyTeamDataRepository implements FantasyTeamRepository {

    private final FantasyTeamDataStoreFactory dataStoreFactory;
    /**
     * Set from the constructor's entityDataMapper argument and used by enter to turn each
     * FantasyTeamEntity response into a FantasyTeam response.
     */
    private final FantasyTeamEntityDataMapper enterLeagueEntityDataMapper;

    public FantasyTeamDataRepository(FantasyTeamDataStoreFactory dataStoreFactory, FantasyTeamEntityDataMapper entityDataMapper) {
        this.dataStoreFactory = dataStoreFactory;
        this.enterLeagueEntityDataMapper = entityDataMapper;
    }

    @Override
    public Observable<ApiResponse<FantasyTeam>> enter(int leagueId) {
        return this.dataStoreFactory.create().enter(leagueId).map(response -> this.enterLeagueEntityDataMapper.transform(response));
    }
}
