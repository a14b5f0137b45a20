/*
 * Contract for loading up to size matches for a league id, wrapped in one response.
 */
package today.kixx.domain.repository;

import java.util.List;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Match;

public interface MatchRepository {
  Observable<ApiResponse<List<Match>>> getMatchListByLeagueId(int leagueId, int size);
}
