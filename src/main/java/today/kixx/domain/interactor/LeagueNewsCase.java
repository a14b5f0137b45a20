/*
 * Fetches a page of news for one league from LeagueRepository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.LeagueRepository;

public class LeagueNewsCase extends UseCase {
    private final LeagueRepository leagueRepository;
    private int leagueId;
    private int pageSize;
    private int pageNumber;

    public LeagueNewsCase(LeagueRepository leagueRepository) {
        this.leagueRepository = leagueRepository;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // Arguments go in the order league id, page size, page number. Each defaults to 0 until
        // setParams runs.
        return this.leagueRepository.getLeagueNews(this.leagueId,this.pageSize,this.pageNumber);
    }

    /**
     * Values are stored as given, with no range checks.
     */
    public void setParams(int leagueId, int pageSize, int pageNumber){
        this.leagueId = leagueId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }
}
