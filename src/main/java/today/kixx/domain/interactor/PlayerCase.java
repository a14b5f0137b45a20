/*
 * Loads one player, given a league id, from PlayerRepository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.PlayerRepository;

public class PlayerCase extends UseCase {

    private final PlayerRepository playerRepository;
    private int playerId;
    private int leagueId;

    public PlayerCase(PlayerRepository playerRepository) {
        this.playerRepository = playerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // getPlayerById takes the league id first and the player id second, the same order as
        // setParams.
        return this.playerRepository.getPlayerById(this.leagueId, this.playerId);
    }

    public void setParams(int leagueId, int playerId){
        this.leagueId = leagueId;
        this.playerId = playerId;
    }
}
