/*
 * Fetches the list from PlayerRepository.getLuckyPlayers. It has no parameters, so no setup call
 * is needed before building.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.PlayerRepository;

public class LuckyPlayerListCase extends UseCase {
    private final PlayerRepository playerRepository;

    public LuckyPlayerListCase(PlayerRepository playerRepository) {
        this.playerRepository = playerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.playerRepository.getLuckyPlayers();
    }
}
