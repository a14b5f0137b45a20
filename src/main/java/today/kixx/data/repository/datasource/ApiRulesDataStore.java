/*
 * Fetches the rules from the remote API as a single RulesEntity for the locale chosen when the
 * store was constructed.
 */
package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.RulesEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiRulesDataStore extends BaseApiDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<RulesEntity>> getRules() {
        return apiClient.getApi().getRules(getLocale());
    }
}
