/*
 * Fetches one page of matches for a league through the remote API, returned as an Observable. Only
 * a page number is sent, with no page size, and the resolved locale goes first.
 */
package today.kixx.data.repository.datasource;

import java.util.List;

import rx.Observable;

import today.kixx.data.entity.MatchEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiMatchDataStore extends BaseApiDataStore implements MatchDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<List<MatchEntity>>> getMatchListByLeagueId(int leagueId, int page) {
        return apiClient.getApi().getMatchesByLeagueId(getLocale(), leagueId, page);
    }
}
