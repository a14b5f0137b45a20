/*
 * Maps countries and teams for settings screens from domain objects into presentation models
 * through ModelUtils. Each list method needs a non-null collection and leaves out null elements.
 * The two response methods map the result list and copy the source state and errors into a new
 * ApiResponse.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Country;
import today.kixx.domain.Team;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.CountryModel;
import today.kixx.presentation.model.TeamModel;

public class SettingsModelDataMapper {
  @Inject public SettingsModelDataMapper() {
  }

  /**
   * For [c1, null, c2] it returns two models in input order. A null collection fails at the size()
   * call.
   */
  public List<CountryModel> transformCountries(Collection<Country> countryCollection) {
    List<CountryModel> countryList = new ArrayList<>(countryCollection.size());
    CountryModel countryModel;
    for (Country country : countryCollection) {
      countryModel = ModelUtils.transform(country);
      if (country != null) countryList.add(countryModel);
    }
    return countryList;
  }

  /**
   * The response's result must be non-null, since it goes straight into transformCountries.
   */
  public ApiResponse<List<CountryModel>> transformCountryListResponce(
      ApiResponse<List<Country>> listApiResponse) {
    ApiResponse<List<CountryModel>> apiResponse = new ApiResponse<>();
    apiResponse.setResult(transformCountries(listApiResponse.getResult()));
    apiResponse.setState(listApiResponse.getState());
    apiResponse.setErrors(listApiResponse.getErrors());
    return apiResponse;
  }

  /**
   * Works the same way as transformCountries: it sizes the output from the input and drops null
   * teams.
   */
  public List<TeamModel> transformTeams(Collection<Team> teamCollection) {
    List<TeamModel> teamList = new ArrayList<>(teamCollection.size());
    TeamModel teamModel;
    for (Team team : teamCollection) {
      teamModel = ModelUtils.transform(team);
      if (team != null) teamList.add(teamModel);
    }
    return teamList;
  }

  /**
   * The result list must be non-null. State and errors carry over unchanged.
   */
  public ApiResponse<List<TeamModel>> transformTeamListResponce(
      ApiResponse<List<Team>> listApiResponse) {
    ApiResponse<List<TeamModel>> apiResponse = new ApiResponse<>();
    apiResponse.setResult(transformTeams(listApiResponse.getResult()));
    apiResponse.setState(listApiResponse.getState());
    apiResponse.setErrors(listApiResponse.getErrors());
    return apiResponse;
  }
}
