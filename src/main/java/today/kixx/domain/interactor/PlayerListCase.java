/*
 * Fetches one page of a league's players from PlayerRepository, filtered by an options map.
 */
package today.kixx.domain.interactor;

import java.util.HashMap;

import rx.Observable;

import today.kixx.domain.repository.PlayerRepository;

public class PlayerListCase extends UseCase {
    private final PlayerRepository playerRepository;
    private int leagueId;
    private int size;
    private int page;
    private HashMap<String, String> option;

    public PlayerListCase(PlayerRepository playerRepository) {
        this.playerRepository = playerRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
		// Arguments go in the order league id, size, page, options, and all four come from the
		// last setParams call.
		return this.playerRepository.getPlayersByLeagueId(this.leagueId, this.size, this.page, this.option);
    }

	/**
	 * The option map is kept by reference and not copied.
	 */
	public void setParams(int leagueId, int size, int page, HashMap<String, String> option	){
		this.size = size;
		this.page = page;
		this.leagueId = leagueId;
		this.option = option;
	}
}
