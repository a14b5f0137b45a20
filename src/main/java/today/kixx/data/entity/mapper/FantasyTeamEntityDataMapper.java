/*
 * Maps fantasy-team and auto-complete-team API responses onto domain objects, carrying state and
 * errors across where the response type has them. A team's players pass through the public player
 * transform, which copies scalar fields, hands match, team and aggregate to EntityUtils, and
 * rebuilds match-event and stat lists. Every single-object transform returns null for null input,
 * and each list helper drops those nulls, so the lists it returns never hold null elements.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.entity.AutoCompleteTeamEntity;
import today.kixx.data.entity.FantasyTeamEntity;
import today.kixx.data.entity.MatchEventEntity;
import today.kixx.data.entity.PlayerEntity;
import today.kixx.data.entity.StatEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.AutoCompleteTeam;
import today.kixx.domain.FantasyTeam;
import today.kixx.domain.MatchEvent;
import today.kixx.domain.Player;
import today.kixx.domain.Stat;

public class FantasyTeamEntityDataMapper {

    public ApiResponse<FantasyTeam> transform(ApiResponse<FantasyTeamEntity> leagueEntityApiResponse) {
        ApiResponse<FantasyTeam> apiResponse = new ApiResponse<>();
        // Calls the private FantasyTeamEntity overload; a missing result gives a null domain
        // result, not an exception.
        apiResponse.setResult(transform(leagueEntityApiResponse.getResult()));
        apiResponse.setErrors(leagueEntityApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Null in, null out. With a non-null entity, all scalar fields are copied, and players are
     * mapped only when present.
     */
    private FantasyTeam transform(FantasyTeamEntity result) {
        FantasyTeam fantasyTeam = null;
        if (result != null) {
            fantasyTeam = new FantasyTeam();
            fantasyTeam.id = result.id;
            fantasyTeam.countPlayers = result.countPlayers;
            fantasyTeam.percent = result.percent;
            fantasyTeam.allUsers = result.allUsers;
            fantasyTeam.prize = result.prize;
            fantasyTeam.xp = result.xp;
            fantasyTeam.place = result.place;
            fantasyTeam.fantasyPoints = result.fantasyPoints;
            fantasyTeam.leagueId = result.leagueId;
            fantasyTeam.countMatches = result.countMatches;
            fantasyTeam.isNew = result.isNew;
            fantasyTeam.realMoney = result.realMoney;
            // When the players list is absent, the domain players field is left unset instead of
            // becoming an empty list.
            if (result.players != null)
                fantasyTeam.players = transformPlayerList(result.players);
        }
        return fantasyTeam;
    }

    /**
     * Public so other code can map a single player. The Player is built with the entity id, and
     * the remaining fields are copied. Nested lists are converted only when non-null; otherwise
     * they stay unset.
     */
    public Player transform(PlayerEntity playerEntity) {
        Player player = null;
        if (playerEntity != null) {
            player = new Player(playerEntity.id);
            player.name = playerEntity.name;
            player.ampluaId = playerEntity.ampluaId;
            player.avgFantasyPoints = playerEntity.avgFantasyPoints;
            player.bigPhoto = playerEntity.bigPhoto;
            player.fantasyPoints = playerEntity.fantasyPoints;
            player.firstName = playerEntity.firstName;
            player.mark = playerEntity.mark;
            player.minutesPlayed = playerEntity.minutesPlayed;
            player.minutesStarted = playerEntity.minutesStarted;
            player.photo = playerEntity.photo;
            player.sumFantasyPoints = playerEntity.sumFantasyPoints;
            player.secondName = playerEntity.secondName;
            // Match, team and aggregate are handed to EntityUtils overloads without a null check
            // here, so their null handling rests on those overloads.
            player.match = EntityUtils.transform(playerEntity.match);
            if (playerEntity.matchEvents != null)
                player.matchEvents = transformMathList(playerEntity.matchEvents);
            player.team = EntityUtils.transform(playerEntity.team);
            player.aggregate = EntityUtils.transform(playerEntity.aggregate);
            if (playerEntity.stats != null)
                player.stats = transformStatList(playerEntity.stats);
        }
        return player;
    }

    /**
     * Null input gives an empty list. Otherwise the list is replaced by one presized to the input.
     * For example, three entities with one null element give a list of two players.
     */
    private List<Player> transformPlayerList(List<PlayerEntity> playerEntities) {
        List<Player> playerList = new ArrayList<>();
        if (playerEntities != null) {
            playerList = new ArrayList<>(playerEntities.size());
            for (PlayerEntity statEntity : playerEntities) {
                Player player = transform(statEntity);
                // Only the player transform returns null, and it does so only for a null element,
                // so this skips null elements without stopping the loop.
                if (player != null) {
                    playerList.add(player);
                }
            }
        }
        return playerList;
    }

    /**
     * Same pattern as the player list: an empty list for null input, with elements that
     * EntityUtils maps to null dropped.
     */
    private List<Stat> transformStatList(List<StatEntity> statEntityList) {
        List<Stat> statList = new ArrayList<>();
        if (statEntityList != null) {
            statList = new ArrayList<>(statEntityList.size());
            for (StatEntity statEntity : statEntityList) {
                Stat stat = EntityUtils.transform(statEntity);
                if (stat != null) {
                    statList.add(stat);
                }
            }
        }
        return statList;
    }

    /**
     * Same pattern for match events; the local name playerList holds MatchEvent objects.
     */
    private List<MatchEvent> transformMathList(List<MatchEventEntity> entityList) {
        List<MatchEvent> playerList = new ArrayList<>();
        if (entityList != null) {
            playerList = new ArrayList<>(entityList.size());
            for (MatchEventEntity eventEntity : entityList) {
                MatchEvent matchEvent = EntityUtils.transform(eventEntity);
                if (matchEvent != null) {
                    playerList.add(matchEvent);
                }
            }
        }
        return playerList;
    }

    /**
     * Unlike the fantasy-team response, this path also carries the response state across.
     */
    public ApiResponse<AutoCompleteTeam> transformAutoCompleteTeam(ApiResponse<AutoCompleteTeamEntity> response) {
        ApiResponse<AutoCompleteTeam> apiResponse = new ApiResponse<>();
        apiResponse.setResult(transform(response.getResult()));
        apiResponse.setState(response.getState());
        apiResponse.setErrors(response.getErrors());
        return apiResponse;
    }

    /**
     * Overload chosen by the AutoCompleteTeamEntity parameter type; returns null for a null
     * entity.
     */
    public AutoCompleteTeam transform(AutoCompleteTeamEntity entity) {
        AutoCompleteTeam data = null;
        if (entity != null) {
            data = new AutoCompleteTeam();
            data.fullRoster = entity.fullRoster;
            // There is no null guard here, because transformPlayerList turns a null list into an
            // empty one, so newPlayers is never null once the entity exists.
            data.newPlayers = transformPlayerList(entity.newPlayers);
        }
        return data;
    }

}
