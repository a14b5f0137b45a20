/*
 * Contract for loading filtered pages of countries and teams. Both calls take the page size, the
 * page number and a string-to-string option map.
 */
package today.kixx.domain.repository;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Country;
import today.kixx.domain.Team;

public interface SettingsRepository {
  Observable<ApiResponse<List<Country>>> getCountries(int size, int page, HashMap<String, String> option);
  Observable<ApiResponse<List<Team>>> getTeams(int size, int page, HashMap<String, String> option);
}
