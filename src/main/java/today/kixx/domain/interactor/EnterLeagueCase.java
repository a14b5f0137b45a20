/*
 * Enters a league through FantasyTeamRepository.enter. The id is read when the observable is
 * built, so it is 0 if setParams never ran.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.FantasyTeamRepository;

public class EnterLeagueCase extends UseCase {

    private final FantasyTeamRepository fantasyTeamRepository;
    private int leagueId;

    public EnterLeagueCase(FantasyTeamRepository fantasyTeamRepository) {
        this.fantasyTeamRepository = fantasyTeamRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return fantasyTeamRepository.enter(leagueId);
    }

    public void setParams(int leagueId) {
        this.leagueId = leagueId;
    }
}
