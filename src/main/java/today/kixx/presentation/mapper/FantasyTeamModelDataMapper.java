/*
 * Converts fantasy-team domain objects into presentation models: a FantasyTeam with its players, a
 * single Player with its match, events, aggregate, team and stats, and an AutoCompleteTeam with
 * its new players. Scalar fields are copied directly, and nested objects go through ModelUtils or
 * the private list helpers. Each public transform overload returns null for null input. Player,
 * match event and stat lists that are null in the source stay null in the model instead of
 * becoming empty lists.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.domain.AutoCompleteTeam;
import today.kixx.domain.FantasyTeam;
import today.kixx.domain.MatchEvent;
import today.kixx.domain.Player;
import today.kixx.domain.Stat;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.AutoCompleteTeamModel;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.MatchEventModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.model.StatModel;

public class FantasyTeamModelDataMapper {

    /**
     * Transform a {@link FantasyTeam} into an {@link FantasyTeamModel}.
     *
     * @param fantasyTeam Object to be transformed.
     * @return {@link FantasyTeamModel} if valid {@link FantasyTeam} otherwise null.
     */
    public FantasyTeamModel transform(FantasyTeam fantasyTeam) {
        FantasyTeamModel fantasyTeamModel = null;
        if (fantasyTeam != null) {
            fantasyTeamModel = new FantasyTeamModel();
            fantasyTeamModel.id = fantasyTeam.id;
            fantasyTeamModel.countPlayers = fantasyTeam.countPlayers;
            fantasyTeamModel.percent = fantasyTeam.percent;
            fantasyTeamModel.allUsers = fantasyTeam.allUsers;
            fantasyTeamModel.prize = fantasyTeam.prize;
            fantasyTeamModel.xp = fantasyTeam.xp;
            fantasyTeamModel.place = fantasyTeam.place;
            fantasyTeamModel.fantasyPoints = fantasyTeam.fantasyPoints;
            fantasyTeamModel.leagueId = fantasyTeam.leagueId;
            fantasyTeamModel.userId = fantasyTeam.userId;
            fantasyTeamModel.countMatches = fantasyTeam.countMatches;
            fantasyTeamModel.isNew = fantasyTeam.isNew;
            fantasyTeamModel.realMoney = fantasyTeam.realMoney;
            // The guard is needed because transformList calls size() on the list. A team without
            // players keeps a null players field in the model.
            if (fantasyTeam.players != null) {
                fantasyTeamModel.players = transformList(fantasyTeam.players);
            }
        }
        return fantasyTeamModel;
    }

    private ArrayList<PlayerModel> transformList(List<Player> players) {
        // Capacity is the input size. transform(Player) returns null only for a null Player, so
        // the result is shorter only by the null entries: three players with one null give two
        // models.
        ArrayList<PlayerModel> modelList = new ArrayList<>(players.size());
        PlayerModel playerModel;
        for (Player player : players) {
            playerModel = transform(player);
            if (playerModel != null) {
                modelList.add(playerModel);
            }
        }
        return modelList;
    }

    public PlayerModel transform(Player player) {
        PlayerModel playerModel = null;
        if (player != null) {
            // PlayerModel receives the id through its constructor, and the other fields are
            // assigned afterwards.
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
            // match, aggregate and team go to ModelUtils without a null check here, and whatever
            // it returns is stored as is.
            playerModel.match = ModelUtils.transform(player.match);
            // Guarded because transformMatchList calls size() on its argument. Without events, the
            // model's matchEvents stays null.
            if (player.matchEvents != null) {
                playerModel.matchEvents = transformMatchList(player.matchEvents);
            }
            playerModel.aggregate = ModelUtils.transform(player.aggregate);
            playerModel.team = ModelUtils.transform(player.team);
            // Same reasoning as for match events: transformStatList needs a non-null list, so
            // missing stats leave the model field null.
            if (player.stats != null) {
                playerModel.stats = transformStatList(player.stats);
            }
        }
        return playerModel;
    }

    private List<StatModel> transformStatList(List<Stat> statList) {
        List<StatModel> modelList = new ArrayList<>(statList.size());
        StatModel statModel;
        for (Stat stat : statList) {
            statModel = ModelUtils.transform(stat);
            if (stat != null) {
                modelList.add(statModel);
            }
        }
        return modelList;
    }

    private List<MatchEventModel>  transformMatchList(List<MatchEvent> matchEventList) {
        List<MatchEventModel> modelList = new ArrayList<>(matchEventList.size());
        MatchEventModel matchEventModel;
        for (MatchEvent matchEvent : matchEventList) {
            matchEventModel = ModelUtils.transform(matchEvent);
            if (matchEvent != null) {
                modelList.add(matchEventModel);
            }
        }
        return modelList;
    }


    public AutoCompleteTeamModel transform(AutoCompleteTeam entity) {
        AutoCompleteTeamModel data = null;
        if (entity != null) {
            data = new AutoCompleteTeamModel();
            data.fullRoster = entity.fullRoster;
            // newPlayers is passed on without a null check, and transformList calls size() on it,
            // so an AutoCompleteTeam must carry a non-null newPlayers list. fullRoster is copied
            // directly.
            data.newPlayers = transformList(entity.newPlayers);
        }
        return data;
    }
}
