/*
 * Contract that serves SharedResult use cases: fantasy players by name, the user's leagues and
 * teams, and paged user results per league.
 */
package today.kixx.domain.repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.League;
import today.kixx.domain.UserResult;

public interface ResultsRepository {
  Observable<ApiResponse<List<FantasyPlayer>>> getFantasyPlayers(String name);
  Observable<ApiResponse<List<League>>> getUserLeagues(int size, int page, Map<String, String> option);
  /**
   * Takes a page but no page size, unlike getUserLeagues, so the page size is set outside this
   * call.
   */
  Observable<ApiResponse<List<UserResult>>> getUsersResultByLeagueId(int id, int page);
  Observable<ApiResponse<List<League>>> getUserTeams();
}
