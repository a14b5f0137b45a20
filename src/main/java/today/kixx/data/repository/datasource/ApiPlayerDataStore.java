/*
 * Reads player data from the remote API: filtered pages of a league's players, one player within a
 * league, a list of lucky players and paged news about a player. Every request puts the resolved
 * locale first.
 */
package today.kixx.data.repository.datasource;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.entity.PlayerEntity;
import today.kixx.data.entity.PlayerNewsEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiPlayerDataStore extends BaseApiDataStore implements PlayerDataStore {

    private final ApiClient apiClient = new ApiClient();

    /**
     * The option map supplies extra query values, which go to the API together with size and page.
     */
    public Observable<ApiResponse<List<PlayerEntity>>> getPlayersByLeagueId(int leagueId, int size, int page, HashMap<String, String> option) {
        return apiClient.getApi().getPlayersByLeagueId(getLocale(), leagueId, size, page, option);
    }

    /**
     * A player is looked up within a league, so both the league id and the player id are required.
     */
    public Observable<ApiResponse<PlayerEntity>> getPlayerById(int leagueId, int playerId) {
        return apiClient.getApi().getPlayerById(getLocale(), leagueId, playerId);
    }

    public Observable<ApiResponse<List<PlayerEntity>>> getLuckyPlayers() {
        return apiClient.getApi().getLuckyPlayers(getLocale());
    }

    public Observable<ApiResponse<List<PlayerNewsEntity>>> getPlayerNews(int playerId, int pageSize, int pageNumber) {
        return apiClient.getApi().getPlayerNews(getLocale(), playerId, pageSize, pageNumber);
    }
}
