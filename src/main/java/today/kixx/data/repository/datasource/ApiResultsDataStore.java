/*
 * Fetches result data from the remote API: paged user results in a league, the fantasy players of
 * a team, the user's leagues and the user's teams. Each request carries the resolved locale.
 */
package today.kixx.data.repository.datasource;

import java.util.List;
import java.util.Map;

import rx.Observable;

import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.UserResultEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiResultsDataStore extends BaseApiDataStore implements ResultsDataStore {

    private final ApiClient apiClient = new ApiClient();

    /**
     * Only a page number is sent here, with no page size.
     */
    public Observable<ApiResponse<List<UserResultEntity>>> getUsersResultByLeagueId(int leagueId, int page) {
        return apiClient.getApi().getUsersResultByLeagueId(getLocale(), leagueId, page);
    }

    /**
     * The teamId is a String, unlike the int ids used by the other methods in these stores.
     */
    public Observable<ApiResponse<List<FantasyPlayerEntity>>> getFantasyPlayers(String teamId) {
        return apiClient.getApi().getFantasyPlayers(getLocale(), teamId);
    }

    /**
     * This takes a Map rather than a HashMap, so any map implementation can supply the extra query
     * values.
     */
    public Observable<ApiResponse<List<LeagueEntity>>> getUserLeagues(int size, int page, Map<String, String> option) {
        return apiClient.getApi().getUserLeagues(getLocale(), size, page, option);
    }

    /**
     * Teams come back as a list of LeagueEntity.
     */
    public Observable<ApiResponse<List<LeagueEntity>>> getUserTeams() {
        return apiClient.getApi().getUserTeams(getLocale());
    }
}
