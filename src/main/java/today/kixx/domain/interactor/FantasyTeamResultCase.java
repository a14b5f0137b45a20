/*
 * Pairs a fantasy team's players with the league's user results in one FantasyTeamResult response.
 * Because it uses combineLatest, a new emission from either source produces a fresh combined
 * response.
 */
package today.kixx.domain.interactor;

import java.util.ArrayList;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyTeamResult;
import today.kixx.domain.repository.ResultsRepository;

public class FantasyTeamResultCase extends UseCase {

    private final ResultsRepository resultsRepository;
    private String teamId;
    private int leagueId;

    public FantasyTeamResultCase(ResultsRepository resultsRepository) {
        this.resultsRepository = resultsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The second argument to getUsersResultByLeagueId is fixed at 0.
        return Observable.combineLatest(this.resultsRepository.getFantasyPlayers(this.teamId)
        ,this.resultsRepository.getUsersResultByLeagueId(this.leagueId, 0),
        (listFantasyPlayersResponse, listUserResultResponse) -> {
            ApiResponse<FantasyTeamResult> responce = new ApiResponse<FantasyTeamResult>();
            FantasyTeamResult res = new FantasyTeamResult();
            res.results = listUserResultResponse.getResult();
            res.team = listFantasyPlayersResponse.getResult();
            responce.setResult(res);
            // Errors start as an empty list. User-result errors are added first, then player
            // errors; for example, one and two errors give a list of three. Null lists add
            // nothing.
            responce.setErrors(new ArrayList<>());
            if(listUserResultResponse.getErrors() != null){
                responce.getErrors().addAll(listUserResultResponse.getErrors());
            }
            if(listFantasyPlayersResponse.getErrors() != null){
                responce.getErrors().addAll(listFantasyPlayersResponse.getErrors());
            }
            return responce;
        });
    }

    public void setParams(int leagueId, int teamId){
        this.leagueId = leagueId;
        // The team id is stored as text because getFantasyPlayers takes a String.
        this.teamId = String.valueOf(teamId);
    }
}
