/*
 * Converts player and player-news entities into domain objects, one at a time, as lists, or inside
 * an ApiResponse. The list response wrappers copy state and errors; the single-player wrapper
 * copies errors only. All of them pass the payload to a transform overload, and Java picks that
 * overload at compile time from the argument's static type. The per-player transform copies scalar
 * fields directly and converts nested match, team and aggregate objects through EntityUtils. It
 * converts the nested match-event, team and stat lists through private helpers that drop null
 * results.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import today.kixx.data.entity.MatchEventEntity;
import today.kixx.data.entity.PlayerEntity;
import today.kixx.data.entity.PlayerNewsEntity;
import today.kixx.data.entity.StatEntity;
import today.kixx.data.entity.TeamEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.MatchEvent;
import today.kixx.domain.Player;
import today.kixx.domain.PlayerNews;
import today.kixx.domain.Stat;
import today.kixx.domain.Team;

public class PlayerEntityDataMapper {

    /**
     * The payload goes through transform(Collection), so a null result list inside the response
     * becomes an empty list.
     */
    public ApiResponse<List<Player>> transformList(ApiResponse<List<PlayerEntity>> listApiResponse) {
        ApiResponse<List<Player>> newsApiResponse = new ApiResponse<>();
        newsApiResponse.setResult(transform(listApiResponse.getResult()));
        newsApiResponse.setState(listApiResponse.getState());
        newsApiResponse.setErrors(listApiResponse.getErrors());
        return newsApiResponse;
    }

    /**
     * Same shape as transformList, but it goes through transformNews for news items.
     */
    public ApiResponse<List<PlayerNews>> transformNewsList(
            ApiResponse<List<PlayerNewsEntity>> listApiResponse) {
        ApiResponse<List<PlayerNews>> newsApiResponse = new ApiResponse<>();
        newsApiResponse.setResult(transformNews(listApiResponse.getResult()));
        newsApiResponse.setState(listApiResponse.getState());
        newsApiResponse.setErrors(listApiResponse.getErrors());
        return newsApiResponse;
    }

    /**
     * getResult() has static type PlayerEntity, so this calls the single-entity overload below. A
     * null payload therefore gives a null Player result.
     */
    public ApiResponse<Player> transform(ApiResponse<PlayerEntity> playerEntityApiResponse) {
        ApiResponse<Player> playerApiResponse = new ApiResponse<>();
        playerApiResponse.setResult(transform(playerEntityApiResponse.getResult()));
        playerApiResponse.setErrors(playerEntityApiResponse.getErrors());
        return playerApiResponse;
    }

    /**
     * Returns an empty list for null input. Otherwise it keeps the order and drops nulls. Example:
     * [a, null, b] gives two players, because transform(PlayerEntity) returns null for the null
     * entry and that entry is skipped.
     */
    public List<Player> transform(Collection<PlayerEntity> playerEntityCollection) {
        List<Player> playerList = new ArrayList<>();
        Player player;
        if (playerEntityCollection != null) {
            playerList = new ArrayList<>(playerEntityCollection.size());
            for (PlayerEntity playerEntity : playerEntityCollection) {
                player = transform(playerEntity);
                if (player != null) {
                    playerList.add(player);
                }
            }
        }
        return playerList;
    }

    /**
     * Mirrors transform(Collection). Null input gives an empty list, and null entries are dropped
     * because transform(PlayerNewsEntity) returns null for them.
     */
    public List<PlayerNews> transformNews(Collection<PlayerNewsEntity> playerNewsEntityCollection) {
        List<PlayerNews> playerNewsList = new ArrayList<>();
        PlayerNews playerNews;
        if (playerNewsEntityCollection != null) {
            playerNewsList = new ArrayList<>(playerNewsEntityCollection.size());
            for (PlayerNewsEntity playerNewsEntity : playerNewsEntityCollection) {
                playerNews = transform(playerNewsEntity);
                if (playerNews != null) {
                    playerNewsList.add(playerNews);
                }
            }
        }
        return playerNewsList;
    }


    /**
     * Returns null for a null entity. That null return is what lets the list overloads skip such
     * entries.
     */
    public Player transform(PlayerEntity playerEntity) {
        Player player = null;
        if (playerEntity != null) {
            // The id goes in through the constructor; every other value is assigned as a field
            // afterwards.
            player = new Player(playerEntity.id);
            player.name = playerEntity.name;
            player.ampluaId = playerEntity.ampluaId;
            player.avgFantasyPoints = playerEntity.avgFantasyPoints;
            player.bigPhoto = playerEntity.bigPhoto;
            player.fantasyPoints = playerEntity.fantasyPoints;
            player.firstName = playerEntity.firstName;
            player.mark = playerEntity.mark;
            player.minutesPlayed = playerEntity.minutesPlayed;
            player.photo = playerEntity.photo;
            player.sumFantasyPoints = playerEntity.sumFantasyPoints;
            player.secondName = playerEntity.secondName;
            // Single nested objects go straight to EntityUtils.transform without a null check, so
            // that helper decides what a null nested value becomes.
            player.match = EntityUtils.transform(playerEntity.match);
            // Nested lists are converted only when present. When the entity's list is null, the
            // matching Player field is left unassigned here.
            if (playerEntity.matchEvents != null) {
                player.matchEvents = transformMathList(playerEntity.matchEvents);
            }
            if (playerEntity.teams != null) {
                player.teams = transformTeamList(playerEntity.teams);
            }
            player.countWins = playerEntity.countWins;
            player.popular = playerEntity.popular;
            player.dateLastNews = playerEntity.dateLastNews;
            player.team = EntityUtils.transform(playerEntity.team);
            player.aggregate = EntityUtils.transform(playerEntity.aggregate);
            if (playerEntity.stats != null) {
                player.stats = transformStatList(playerEntity.stats);
            }
            player.started = playerEntity.started;
        }
        return player;
    }

    /**
     * Returns null for a null entity, and transformNews relies on this to drop such entries.
     * Otherwise it copies the news fields one by one onto a PlayerNews keyed by the entity id.
     */
    public PlayerNews transform(PlayerNewsEntity entity) {
        PlayerNews playerNews = null;
        if (entity != null) {
            playerNews = new PlayerNews(entity.id);
            playerNews.active = entity.active;
            playerNews.statusModeration = entity.statusModeration;
            playerNews.publicatedAt = entity.publicatedAt;
            playerNews.createdAt = entity.createdAt;
            playerNews.language = entity.language;
            playerNews.source = entity.source;
            playerNews.title = entity.title;
            playerNews.content = entity.content;
            playerNews.link = entity.link;
            playerNews.transfer = entity.transfer;
            playerNews.disqualification = entity.disqualification;
            playerNews.injury = entity.injury;
            playerNews.possibleInjOrDsq = entity.possibleInjOrDsq;
        }
        return playerNews;
    }

    /**
     * The three private list helpers share one pattern: an empty list for null input, one
     * EntityUtils.transform call per element, and null results skipped. Callers check for null
     * before calling, so the null branch is only a fallback.
     */
    private List<Stat> transformStatList(List<StatEntity> statEntityList) {
        List<Stat> statList = new ArrayList<>();
        Stat stat;
        if (statEntityList != null) {
            statList = new ArrayList<>(statEntityList.size());
            for (StatEntity statEntity : statEntityList) {
                stat = EntityUtils.transform(statEntity);
                if (stat != null) {
                    statList.add(stat);
                }
            }
        }
        return statList;
    }

    private List<MatchEvent> transformMathList(List<MatchEventEntity> entityList) {
        List<MatchEvent> playerList = new ArrayList<>();
        MatchEvent matchEvent;
        if (entityList != null) {
            playerList = new ArrayList<>(entityList.size());
            for (MatchEventEntity eventEntity : entityList) {
                matchEvent = EntityUtils.transform(eventEntity);
                if (matchEvent != null) {
                    playerList.add(matchEvent);
                }
            }
        }
        return playerList;
    }

    private List<Team> transformTeamList(List<TeamEntity> entityList) {
        List<Team> teamList = new ArrayList<>();
        Team team;
        if (entityList != null) {
            teamList = new ArrayList<>(entityList.size());
            for (TeamEntity teamEntity : entityList) {
                team = EntityUtils.transform(teamEntity);
                if (team != null) {
                    teamList.add(team);
                }
            }
        }
        return teamList;
    }
}
