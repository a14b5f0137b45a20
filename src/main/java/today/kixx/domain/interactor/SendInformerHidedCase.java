/*
 * Calls LeagueRepository.sendInformerHided with the informer id stored by setParams.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.LeagueRepository;

public class SendInformerHidedCase extends UseCase {
    private final LeagueRepository leagueRepository;

    /**
     * Read when the observable is built; it is 0 if setParams never ran.
     */
    private int informerId;
    public SendInformerHidedCase(LeagueRepository leagueRepository) {
        this.leagueRepository = leagueRepository;
    }

    public void setParams(int id){
        this.informerId = id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.leagueRepository.sendInformerHided(informerId);
    }

}
