/*
 * Converts user results, fantasy players, fantasy team results and achievements from domain
 * objects into presentation models. The response-level methods wrap those models in a new
 * ApiResponse that keeps the source state and errors. Each element is mapped through ModelUtils,
 * and each list helper drops null elements. The private helpers transform(List<UserResult>) and
 * transformPlayerList are shared: the fantasy-team method uses both to fill the two lists of one
 * FantasyTeamResultModel.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Achievement;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.FantasyTeamResult;
import today.kixx.domain.UserResult;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.AchievementModel;
import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.model.FantasyTeamResultModel;
import today.kixx.presentation.model.UserResultModel;

public class ResultModelDataMapper {
  @Inject public ResultModelDataMapper() {
  }

  /**
   * The list must be non-null. A null user result adds nothing, so [r1, null] yields one model.
   */
  private List<UserResultModel> transform(List<UserResult> usersResult) {
    List<UserResultModel> userResultModels = new ArrayList<>(usersResult.size());
    UserResultModel userResultModel;
    for (UserResult userResult : usersResult) {
      userResultModel = ModelUtils.transform(userResult);
      if (userResult != null) userResultModels.add(userResultModel);
    }
    return userResultModels;
  }

  /**
   * The response's result must be non-null. It is mapped by the private list transform, and the
   * state and errors are copied unchanged.
   */
  public ApiResponse<List<UserResultModel>> transformList(
      ApiResponse<List<UserResult>> listApiResponse) {
    ApiResponse<List<UserResultModel>> apiResponse = new ApiResponse<>();
    apiResponse.setResult(transform(listApiResponse.getResult()));
    apiResponse.setState(listApiResponse.getState());
    apiResponse.setErrors(listApiResponse.getErrors());
    return apiResponse;
  }

  public ApiResponse<List<FantasyPlayerModel>> transformPlayers(
      ApiResponse<List<FantasyPlayer>> listApiResponse) {
    ApiResponse<List<FantasyPlayerModel>> apiResponse = new ApiResponse<>();
    apiResponse.setResult(transformPlayerList(listApiResponse.getResult()));
    apiResponse.setState(listApiResponse.getState());
    apiResponse.setErrors(listApiResponse.getErrors());
    return apiResponse;
  }

  /**
   * Serves transformPlayers and the team half of the fantasy-team result. The list must be
   * non-null, and null players are skipped.
   */
  private List<FantasyPlayerModel> transformPlayerList(List<FantasyPlayer> fantasyPlayers) {
    List<FantasyPlayerModel> fantasyPlayerModels = new ArrayList<>(fantasyPlayers.size());
    FantasyPlayerModel fantasyPlayerModel;
    for (FantasyPlayer fantasyPlayer : fantasyPlayers) {
      fantasyPlayerModel = ModelUtils.transform(fantasyPlayer);
      if (fantasyPlayer != null) fantasyPlayerModels.add(fantasyPlayerModel);
    }
    return fantasyPlayerModels;
  }

  /**
   * The response's result must be non-null, and so must its results and team lists, because each
   * one is read and sized without a check. A new model is built even when errors are present, and
   * the source state and errors go into the new response.
   */
  public ApiResponse<FantasyTeamResultModel> transform(
      ApiResponse<FantasyTeamResult> fantasyTeamResultApiResponse) {
    ApiResponse<FantasyTeamResultModel> apiResponse = new ApiResponse<>();
    FantasyTeamResultModel model = new FantasyTeamResultModel();
    model.results = transform(fantasyTeamResultApiResponse.getResult().results);
    model.team = transformPlayerList(fantasyTeamResultApiResponse.getResult().team);
    apiResponse.setResult(model);
    apiResponse.setState(fantasyTeamResultApiResponse.getState());
    apiResponse.setErrors(fantasyTeamResultApiResponse.getErrors());
    return apiResponse;
  }

  /**
   * Static, so it can be called without an injected instance; transformAchievementsResponce also
   * calls it. Null achievements are left out of the returned list.
   */
  public static List<AchievementModel> transformAchievements(
      Collection<Achievement> achievementCollection) {
    List<AchievementModel> achievementModelList = new ArrayList<>(achievementCollection.size());
    AchievementModel achievementModel;
    for (Achievement achievement : achievementCollection) {
      achievementModel = ModelUtils.transform(achievement);
      if (achievement != null) achievementModelList.add(achievementModel);
    }
    return achievementModelList;
  }

  /**
   * The result list must be non-null. State and errors pass through unchanged.
   */
  public ApiResponse<List<AchievementModel>> transformAchievementsResponce(
      ApiResponse<List<Achievement>> listApiResponse) {
    ApiResponse<List<AchievementModel>> apiResponse = new ApiResponse<>();
    apiResponse.setResult(transformAchievements(listApiResponse.getResult()));
    apiResponse.setState(listApiResponse.getState());
    apiResponse.setErrors(listApiResponse.getErrors());
    return apiResponse;
  }
}
