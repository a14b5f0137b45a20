/*
 * Builds the lobby by combining a page of leagues with the user's fantasy teams into one
 * LobbyLeagues value.
 */
package today.kixx.domain.interactor;

import java.util.HashMap;

import rx.Observable;

import today.kixx.domain.LobbyLeagues;
import today.kixx.domain.repository.LeagueRepository;
import today.kixx.domain.repository.ResultsRepository;

public class LobbyCase extends UseCase {

    private final LeagueRepository leagueRepository;
    private final ResultsRepository resultsRepository;
    private int size;
    private int page;
    private HashMap<String, String> option;

    public LobbyCase(LeagueRepository leagueRepository, ResultsRepository resultsRepository) {
        this.leagueRepository = leagueRepository;
        this.resultsRepository = resultsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // combineLatest emits only after both the league list and the team list have emitted.
        // After that it emits again whenever either one does, wrapping the latest pair in a new
        // LobbyLeagues.
        return Observable.combineLatest(this.leagueRepository.getLeagueList(size, page, option),
                this.resultsRepository.getUserTeams(),
            (leagueListResponse, fantasyTeamListResponse) -> new LobbyLeagues(leagueListResponse, fantasyTeamListResponse));
    }

    /**
     * These values shape only the league list; the getUserTeams call takes no parameters.
     */
    public void setParams(int size, int page, HashMap<String, String> option){
        this.size = size;
        this.page = page;
        this.option = option;
    }

}
