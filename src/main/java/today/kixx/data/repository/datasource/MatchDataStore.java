package today.kixx.data.repository.datasource;

import java.util.List;

import rx.Observable;

import today.kixx.data.entity.MatchEntity;
import today.kixx.data.net.response.ApiResponse;

/**
 * Match data source.
 */
public interface MatchDataStore {

    Observable<ApiResponse<List<MatchEntity>>> getMatchListByLeagueId(int leagueId, int page);
}
