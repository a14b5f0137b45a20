/*
 * Fetches one page of matches for a league from MatchRepository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.MatchRepository;

public class MatchListCase extends UseCase {
    private final MatchRepository matchRepository;
    private int leagueId;
    private int page;

    public MatchListCase(MatchRepository matchRepository) {
        this.matchRepository = matchRepository;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // Uses leagueId and page from the last setParams call; both are 0 if it never ran.
        return this.matchRepository.getMatchListByLeagueId(this.leagueId, this.page);
    }

    public void setParams(int leagueId, int page) {
        this.leagueId = leagueId;
        this.page = page;
    }
}
