/*
 * Converts country and team entity lists from the network layer into domain lists, either bare or
 * inside an ApiResponse. The two ApiResponce wrappers build a new response, carry over state and
 * errors, and delegate the payload to transformCountries or transformTeams. Those two methods
 * convert each element with EntityUtils.transform.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.entity.CountryEntity;
import today.kixx.data.entity.TeamEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Country;
import today.kixx.domain.Team;

public class SettingsEntityDataMapper {

    /**
     * The input response itself must be non-null; only its result may be null. A null result ends
     * up as an empty country list.
     */
    public ApiResponse<List<Country>> transformCountriesApiResponce(
            ApiResponse<List<CountryEntity>> listApiResponse) {
        ApiResponse<List<Country>> newsApiResponse = new ApiResponse<>();
        newsApiResponse.setResult(transformCountries(listApiResponse.getResult()));
        newsApiResponse.setState(listApiResponse.getState());
        newsApiResponse.setErrors(listApiResponse.getErrors());
        return newsApiResponse;
    }

    /**
     * Same steps as the country wrapper, with the payload going through transformTeams.
     */
    public ApiResponse<List<Team>> transformTeamsApiResponce(
            ApiResponse<List<TeamEntity>> listApiResponse) {
        ApiResponse<List<Team>> newsApiResponse = new ApiResponse<>();
        newsApiResponse.setResult(transformTeams(listApiResponse.getResult()));
        newsApiResponse.setState(listApiResponse.getState());
        newsApiResponse.setErrors(listApiResponse.getErrors());
        return newsApiResponse;
    }

    /**
     * Null input gives an empty list. Conversions that return null are skipped, so the result
     * never holds null entries. Example: two entities with one null conversion give one country.
     */
    public List<Country> transformCountries(List<CountryEntity> countryEntities) {
        List<Country> countryList = new ArrayList<>();
        Country country;
        if (countryEntities != null) {
            countryList = new ArrayList<>(countryEntities.size());
            for (CountryEntity userEntity : countryEntities) {
                country = EntityUtils.transform(userEntity);
                if (country != null) {
                    countryList.add(country);
                }
            }
        }
        return countryList;
    }

    /**
     * Same rules as transformCountries, applied to teams.
     */
    public List<Team> transformTeams(List<TeamEntity> teamEntities) {
        List<Team> teamList = new ArrayList<>();
        Team team;
        if (teamEntities != null) {
            teamList = new ArrayList<>(teamEntities.size());
            for (TeamEntity userEntity : teamEntities) {
                team = EntityUtils.transform(userEntity);
                if (team != null) {
                    teamList.add(team);
                }
            }
        }
        return teamList;
    }
}
