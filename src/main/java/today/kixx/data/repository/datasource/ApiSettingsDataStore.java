/*
 * Fetches paged lists of countries and of teams from the remote API, with optional filtering. Both
 * calls pass the same arguments: locale, page size, page number and a map of extra query values.
 */
package today.kixx.data.repository.datasource;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.entity.CountryEntity;
import today.kixx.data.entity.TeamEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiSettingsDataStore extends BaseApiDataStore implements SettingsDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<List<CountryEntity>>> getCountries(int size, int page, HashMap<String, String> option) {
        return apiClient.getApi().getCountries(getLocale(), size, page, option);
    }

    public Observable<ApiResponse<List<TeamEntity>>> getTeams(int size, int page, HashMap<String, String> option) {
        return apiClient.getApi().getTeams(getLocale(), size, page, option);
    }
}
