/*
 * Fetches a page of news for one player from PlayerRepository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.PlayerRepository;

public class PlayerNewsCase extends UseCase {

   private final PlayerRepository playerRepository;
    private int playerId;
    private int pageSize;
    private int pageNumber;

    public PlayerNewsCase(PlayerRepository playerRepository) {
        this.playerRepository = playerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Passes player id, page size and page number in that order. Each is 0 if setParams never
        // ran.
        return this.playerRepository.getPlayerNews(this.playerId, this.pageSize, this.pageNumber);
    }

    /**
     * Values are stored as given, with no range checks.
     */
    public void setParams(int playerId, int pageSize, int pageNumber){
        this.playerId = playerId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }
}
