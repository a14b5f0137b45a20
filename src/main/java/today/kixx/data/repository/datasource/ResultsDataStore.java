/*
 * Declares reactive reads of results data: user leagues, user teams, paged user results and
 * fantasy players. Each read returns an Observable emitting an ApiResponse.
 */
package today.kixx.data.repository.datasource;

import java.util.List;
import java.util.Map;

import rx.Observable;

import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.UserResultEntity;
import today.kixx.data.net.response.ApiResponse;

public interface ResultsDataStore {

    Observable<ApiResponse<List<LeagueEntity>>> getUserLeagues(int page, int pageSize, Map<String, String> filters);

    Observable<ApiResponse<List<LeagueEntity>>> getUserTeams();

    Observable<ApiResponse<List<UserResultEntity>>> getUsersResultByLeagueId(int currentPage, int pageSize);

    /**
     * The fantasy team ids are passed as a single String, not as a list.
     */
    Observable<ApiResponse<List<FantasyPlayerEntity>>> getFantasyPlayers(String fantasyTeamsIds);

}
