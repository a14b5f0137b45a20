/*
 * Fetches one page of leagues from LeagueRepository, filtered by an options map. ResultsRepository
 * is also taken in the constructor.
 */
package today.kixx.domain.interactor;

import java.util.HashMap;

import rx.Observable;

import today.kixx.domain.repository.LeagueRepository;
import today.kixx.domain.repository.ResultsRepository;

public class LeagueListCase extends UseCase {

    private final LeagueRepository leagueRepository;
    private final ResultsRepository resultsRepository;
    private int size;
    private int page;
    private HashMap<String, String> option;

    public LeagueListCase(LeagueRepository leagueRepository, ResultsRepository resultsRepository) {
        this.leagueRepository = leagueRepository;
        this.resultsRepository = resultsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only the league repository is called here. size, page and option come from the last
        // setParams call and are passed unchanged.
        return this.leagueRepository.getLeagueList(size, page, option);
    }

    /**
     * The option map is stored by reference, so a caller that reuses it changes later builds.
     */
    public void setParams(int size, int page, HashMap<String, String> option){
        this.size = size;
        this.page = page;
        this.option = option;
    }

}
