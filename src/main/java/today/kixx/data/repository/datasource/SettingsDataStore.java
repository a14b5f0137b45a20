/*
 * Declares paged, filterable reactive reads of countries and teams. Both methods take the same
 * page, page size and string filter map arguments.
 */
package today.kixx.data.repository.datasource;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.entity.CountryEntity;
import today.kixx.data.entity.TeamEntity;
import today.kixx.data.net.response.ApiResponse;

public interface SettingsDataStore {

    Observable<ApiResponse<List<CountryEntity>>> getCountries(int currentPage, int pageSize, HashMap<String, String> filters);

    Observable<ApiResponse<List<TeamEntity>>> getTeams(int currentPage, int pageSize, HashMap<String, String> filters);

}
