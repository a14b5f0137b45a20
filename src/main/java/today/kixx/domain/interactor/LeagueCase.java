/*
 * Loads one league by id from LeagueRepository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.LeagueRepository;

public class LeagueCase extends UseCase {

    private final LeagueRepository leagueRepository;

    private int leagueId;

    public LeagueCase(LeagueRepository leagueRepository) {
        this.leagueRepository = leagueRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // leagueId is read at build time, so setParams must run first; otherwise league 0 is
        // requested.
        return this.leagueRepository.getLeague(this.leagueId);
    }

    public void setParams(int leagueId) {
        this.leagueId = leagueId;
    }

}
