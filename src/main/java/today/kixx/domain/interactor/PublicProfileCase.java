/*
 * Loads a public profile by id through LeagueRepository.getPublicProfile.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.LeagueRepository;

public class PublicProfileCase extends UseCase {
    private final LeagueRepository leagueRepository;
    private int id;

    public PublicProfileCase(LeagueRepository leagueRepository) {
        this.leagueRepository = leagueRepository;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // id is read at build time, so it is 0 unless setParams ran first.
        return this.leagueRepository.getPublicProfile(id);
    }

    public void setParams(int id){
        this.id = id;
    }
}
