/*
 * Converts domain players and player news into presentation models by copying fields one by one.
 * Nested match, aggregate, team, stat, match-event and team items are handed to ModelUtils. Every
 * list method builds a new ArrayList sized to its input, maps each element and leaves out null
 * elements, so the output can be shorter than the input but keeps its order. transformList wraps
 * the mapped player list in a new ApiResponse that carries over the source state and errors.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.MatchEvent;
import today.kixx.domain.Player;
import today.kixx.domain.PlayerNews;
import today.kixx.domain.Stat;
import today.kixx.domain.Team;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.MatchEventModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.model.PlayerNewsModel;
import today.kixx.presentation.model.StatModel;
import today.kixx.presentation.model.TeamModel;

public class PlayerModelDataMapper {
  @Inject
  public PlayerModelDataMapper() {
  }

  /**
   * The collection itself must not be null, because size() is called on it before the loop. Each
   * element goes through transform(Player) and null elements are left out, so [p1, null, p2] gives
   * two models in that order.
   */
  public List<PlayerModel> transform(Collection<Player> playerCollection) {
    List<PlayerModel> modelList = new ArrayList<>(playerCollection.size());
    PlayerModel playerModel;
    for (Player player : playerCollection) {
      playerModel = transform(player);
      if (player != null) modelList.add(playerModel);
    }
    return modelList;
  }

  /**
   * Same pattern as the player list: the collection must be non-null, and a null news entry
   * produces no model.
   */
  public List<PlayerNewsModel> transformNewsList(Collection<PlayerNews> playerNewsCollection) {
    List<PlayerNewsModel> modelList = new ArrayList<>(playerNewsCollection.size());
    PlayerNewsModel playerNewsModel;
    for (PlayerNews playerNews : playerNewsCollection) {
      playerNewsModel = transform(playerNews);
      if (playerNews != null) modelList.add(playerNewsModel);
    }
    return modelList;
  }

  /**
   * Returns null for a null input. Otherwise it creates a new model keyed by the news id and
   * assigns every other field directly, so any reference-typed field points at the same object as
   * the domain news.
   */
  public PlayerNewsModel transform(PlayerNews playerNews) {
    PlayerNewsModel playerNewsModel = null;

    if (playerNews != null) {
      playerNewsModel = new PlayerNewsModel(playerNews.id);
      playerNewsModel.active = playerNews.active;
      playerNewsModel.statusModeration = playerNews.statusModeration;
      playerNewsModel.publicatedAt = playerNews.publicatedAt;
      playerNewsModel.createdAt = playerNews.createdAt;
      playerNewsModel.language = playerNews.language;
      playerNewsModel.source = playerNews.source;
      playerNewsModel.title = playerNews.title;
      playerNewsModel.content = playerNews.content;
      playerNewsModel.link = playerNews.link;
      playerNewsModel.transfer = playerNews.transfer;
      playerNewsModel.disqualification = playerNews.disqualification;
      playerNewsModel.injury = playerNews.injury;
      playerNewsModel.possibleInjOrDsq = playerNews.possibleInjOrDsq;
    }

    return playerNewsModel;
  }

  /**
   * Returns null for a null input. The match, aggregate and team objects go to ModelUtils without
   * a null check. The matchEvents, teams and stats lists are mapped only when present; a null list
   * leaves the model's field at whatever PlayerModel starts with.
   */
  public PlayerModel transform(Player player) {
    PlayerModel playerModel = null;

    if (player != null) {
      playerModel = new PlayerModel(player.id);
      playerModel.name = player.name;
      playerModel.ampluaId = player.ampluaId;
      playerModel.avgFantasyPoints = player.avgFantasyPoints;
      playerModel.bigPhoto = player.bigPhoto;
      playerModel.fantasyPoints = player.fantasyPoints;
      playerModel.firstName = player.firstName;
      playerModel.mark = player.mark;
      playerModel.minutesPlayed = player.minutesPlayed;
      playerModel.photo = player.photo;
      playerModel.sumFantasyPoints = player.sumFantasyPoints;
      playerModel.secondName = player.secondName;
      playerModel.match = ModelUtils.transform(player.match);
      if (player.matchEvents != null)
        playerModel.matchEvents = transformMatchList(player.matchEvents);
      if (player.teams != null) playerModel.teams = transformTeamList(player.teams);
      playerModel.countWins = player.countWins;
      playerModel.popular = player.popular;
      playerModel.dateLastNews = player.dateLastNews;
      playerModel.aggregate = ModelUtils.transform(player.aggregate);
      playerModel.team = ModelUtils.transform(player.team);
      if (player.stats != null) playerModel.stats = transformStatList(player.stats);
      playerModel.started = player.started;
    }
    return playerModel;
  }

  /**
   * Only transform(Player) calls this, and only after checking that the stats list is non-null.
   * Null stats are dropped.
   */
  private List<StatModel> transformStatList(List<Stat> statList) {
    List<StatModel> modelList = new ArrayList<>(statList.size());
    StatModel statModel;
    for (Stat stat : statList) {
      statModel = ModelUtils.transform(stat);
      if (stat != null) modelList.add(statModel);
    }
    return modelList;
  }

  /**
   * Maps each match event through ModelUtils and skips null entries. The caller checks the list
   * for null first.
   */
  private List<MatchEventModel> transformMatchList(List<MatchEvent> matchEventList) {
    List<MatchEventModel> modelList = new ArrayList<>(matchEventList.size());
    MatchEventModel matchEventModel;
    for (MatchEvent matchEvent : matchEventList) {
      matchEventModel = ModelUtils.transform(matchEvent);
      if (matchEvent != null) modelList.add(matchEventModel);
    }
    return modelList;
  }

  /**
   * The response's result must be a non-null list, since it is passed straight to
   * transform(Collection). The method builds a fresh response and copies the state and errors
   * across unchanged.
   */
  public ApiResponse<List<PlayerModel>> transformList(ApiResponse<List<Player>> listApiResponse) {
    ApiResponse<List<PlayerModel>> apiResponse = new ApiResponse<>();
    apiResponse.setResult(transform(listApiResponse.getResult()));
    apiResponse.setState(listApiResponse.getState());
    apiResponse.setErrors(listApiResponse.getErrors());
    return apiResponse;
  }

  /**
   * Only transform(Player) calls this, for a non-null teams list. Each team goes through
   * ModelUtils, and null teams are left out.
   */
  private List<TeamModel> transformTeamList(List<Team> teamList) {
    List<TeamModel> modelList = new ArrayList<>(teamList.size());
    TeamModel teamModel;
    for (Team team : teamList) {
      teamModel = ModelUtils.transform(team);
      if (team != null) modelList.add(teamModel);
    }
    return modelList;
  }
}
