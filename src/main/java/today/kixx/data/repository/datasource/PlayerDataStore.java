/*
 * Declares the reactive reads for player data; each method returns an Observable that emits an
 * ApiResponse wrapping player entities or player news.
 */
package today.kixx.data.repository.datasource;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.entity.PlayerEntity;
import today.kixx.data.entity.PlayerNewsEntity;
import today.kixx.data.net.response.ApiResponse;

public interface PlayerDataStore {

    /**
     * page and pageSize pick the slice of players to return, and filters adds extra string
     * key-value criteria.
     */
    Observable<ApiResponse<List<PlayerEntity>>> getPlayersByLeagueId(int leagueId, int page, int pageSize, HashMap<String, String> filters);

    Observable<ApiResponse<List<PlayerEntity>>> getLuckyPlayers();

    Observable<ApiResponse<PlayerEntity>> getPlayerById(int playerId, int personalStats);

    Observable<ApiResponse<List<PlayerNewsEntity>>> getPlayerNews(int playerId, int page, int itemsPerPage);

}
