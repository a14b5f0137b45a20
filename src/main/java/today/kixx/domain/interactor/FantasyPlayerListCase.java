/*
 * Loads a fantasy team's players. When a league id is given, it joins them with that league's
 * matches so that each player carries its match status. combineLatest waits until both responses
 * have arrived, then redoes the join whenever either one emits again. Without a league id, the
 * player response is returned as is.
 */
package today.kixx.domain.interactor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.FantasyTeamResult;
import today.kixx.domain.League;
import today.kixx.domain.Match;
import today.kixx.domain.repository.LeagueRepository;
import today.kixx.domain.repository.ResultsRepository;

public class FantasyPlayerListCase extends UseCase {

    private final ResultsRepository resultsRepository;
    private final LeagueRepository leagueRepository;
    private String teamId;
    private String leagueId;

    public FantasyPlayerListCase(ResultsRepository resultsRepository, LeagueRepository leagueRepository) {
        this.resultsRepository = resultsRepository;
        this.leagueRepository = leagueRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // leagueId must be numeric text: Integer.valueOf throws on anything else, and it does so
        // at build time.
        return this.leagueId != null
            ? Observable.combineLatest(this.resultsRepository.getFantasyPlayers(teamId), this.leagueRepository.getLeague(Integer.valueOf(leagueId)), (fantasyPlayersResponse, leagueResponse) -> {
                ApiResponse<List<FantasyPlayer>> response = new ApiResponse<List<FantasyPlayer>>();
                FantasyTeamResult fantasyTeamResultResponse = new FantasyTeamResult();
                fantasyTeamResultResponse.team = fantasyPlayersResponse.getResult();

                // copy the status of each player's match from the league onto the player
                for(FantasyPlayer fp : fantasyTeamResultResponse.team){
                    // A player without stats, or a league with no result, keeps its status.
                    // Otherwise the last match whose id equals stats.matchId sets it; for example,
                    // matchId 7 takes the status of match 7.
                    if(fp.stats != null && leagueResponse.getResult() != null)
                        for(Match m : leagueResponse.getResult().matches)
                        if(m.id == fp.stats.matchId)
                            fp.status = m.status;
                }
                response.setResult(fantasyTeamResultResponse.team);
                // Only the player response's errors are copied, and the league response's errors
                // are not. A null list becomes an empty list, so readers need no null check.
                if(fantasyPlayersResponse.getErrors() == null) {
                    response.setErrors(new ArrayList<>());
                } else {
                    response.setErrors(fantasyPlayersResponse.getErrors());
                }
                return response;
            })
            : this.resultsRepository.getFantasyPlayers(teamId);
    }

    public void setParams(String teamId, String leagueId){
        this.teamId = teamId;
        this.leagueId = leagueId;
    }
}
