/*
 * Fetches the filter tournament list from LeagueRepository. It takes no parameters, so the
 * observable can be built without any setup call.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.LeagueRepository;

public class FilterTournamentListCase extends UseCase {
    private final LeagueRepository leagueRepository;
    public FilterTournamentListCase(LeagueRepository leagueRepository) {
        this.leagueRepository = leagueRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return leagueRepository.getFilterTournamentList();
    }

}
