/*
 * Enters the user into a league by id through the remote API, sending the resolved locale, and
 * returns the resulting fantasy team wrapped in an ApiResponse.
 */
package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.FantasyTeamEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiFantasyTeamDataStore extends BaseApiDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<FantasyTeamEntity>> enter(int leagueId) {
        return apiClient.getApi().enterLeague(getLocale(), leagueId);
    }
}
