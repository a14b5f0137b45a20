/*
 * Turns results-related data store calls into observables of domain types. Most methods ask the
 * store factory for a fresh ResultsDataStore, call the matching store method and map each
 * ApiResponse of entities through ResultsEntityDataMapper or LeagueEntityDataMapper. getUserTeams
 * differs: it keeps one replayed stream on the App instance, so callers share a single request
 * that is connected on its own thread, and it clears that shared stream when it fails. The
 * repository itself keeps no state beyond its three injected collaborators.
 */
package today.kixx.data.repository;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.observables.ConnectableObservable;

import today.kixx.App;
import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.UserResultEntity;
import today.kixx.data.entity.mapper.LeagueEntityDataMapper;
import today.kixx.data.entity.mapper.ResultsEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.ResultsDataStore;
import today.kixx.data.repository.datasource.ResultsDataStoreFactory;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.League;
import today.kixx.domain.UserResult;
import today.kixx.domain.repository.ResultsRepository;

/**
 * {@link ResultsRepository} for retrieving results data.
 */
public class ResultsDataRepository implements ResultsRepository {

	private final ResultsDataStoreFactory resultsDataStoreFactory;
	private final ResultsEntityDataMapper resultsEntityDataMapper;
	private final LeagueEntityDataMapper leagueEntityDataMapper;

	/**
	 * Constructs a {@link ResultsRepository}.
	 *
	 * @param dataStoreFactory      A factory to construct different data source implementations.
	 * @param userEntityDataMapper  {@link ResultsEntityDataMapper}.
	 * @param leagueEntityDataMapper     {@link LeagueEntityDataMapper}.
	 */
	ResultsDataRepository(ResultsDataStoreFactory dataStoreFactory,
								 ResultsEntityDataMapper userEntityDataMapper,
								 LeagueEntityDataMapper leagueEntityDataMapper){
		this.resultsDataStoreFactory = dataStoreFactory;
		this.resultsEntityDataMapper = userEntityDataMapper;
        this.leagueEntityDataMapper = leagueEntityDataMapper;
	}

	@Override public Observable<ApiResponse<List<UserResult>>> getUsersResultByLeagueId(int leagueId, int page) {
		// A store is created per call, so each request uses whatever store the factory returns at
		// that moment.
		final ResultsDataStore resultsDataStore = this.resultsDataStoreFactory.create();
		final Observable<ApiResponse<List<UserResultEntity>>> userEntityList = resultsDataStore.getUsersResultByLeagueId(leagueId, page);
		// map is lazy: the mapper runs once for each emitted response, and only after a subscriber
		// attaches.
		return userEntityList.map(resultsEntityDataMapper::transformResults);
	}

	@Override
	public Observable<ApiResponse<List<FantasyPlayer>>> getFantasyPlayers(String teamId) {
		final ResultsDataStore resultsDataStore = this.resultsDataStoreFactory.create();
		final Observable<ApiResponse<List<FantasyPlayerEntity>>> fantasyPlayersList = resultsDataStore.getFantasyPlayers(teamId);
		return fantasyPlayersList.map(resultsEntityDataMapper::transformPlayers);
	}

    @Override
    public Observable<ApiResponse<List<League>>> getUserLeagues(int size, int page, Map<String, String> options) {
        final ResultsDataStore resultsDataStore = this.resultsDataStoreFactory.create();
        // Size, page and the options map are forwarded as given, without checks here.
        final Observable<ApiResponse<List<LeagueEntity>>> leagueEntities = resultsDataStore.getUserLeagues(size, page, options);
        return leagueEntities.map(leagueEntityDataMapper::transformList);
    }

    @Override
    public Observable<ApiResponse<List<League>>> getUserTeams() {
        // A store is created even when a cached stream already exists; it is used only in the
        // branch below that builds the stream.
        final ResultsDataStore resultsDataStore = this.resultsDataStoreFactory.create();
        final Observable<ApiResponse<List<LeagueEntity>>> userTeams;
        // Locking on the class object makes the null check and the store into App a single step,
        // so two threads calling at once cannot both start a request; the lock covers every
        // instance of this class.
        synchronized (ResultsDataRepository.class) {
            if (App.getInstance().getObservableUserTeams() == null) {
                // replay returns a ConnectableObservable that fetches nothing until connect and
                // then keeps every item it emits, so later subscribers receive the same responses
                // without a second request.
                final ConnectableObservable<ApiResponse<List<LeagueEntity>>> replayed = resultsDataStore.getUserTeams().replay();
                App.getInstance().setObservableUserTeams(replayed);
                // connect runs on a new thread, so the request starts at once, before any caller
                // subscribes, and the replay buffer holds its output for them.
                Thread listenToObservableUserTeams = new Thread(
                        () -> replayed.connect()
                );
                listenToObservableUserTeams.start();
            }
            // Read back from App instead of using replayed, so the first call and later ones that
            // find an existing stream follow the same path.
            userTeams = App.getInstance().getObservableUserTeams();
        }
        // Drop the cached observable on error so the next call requests the teams again
        return userTeams
                .doOnError(throwable -> App.getInstance().setObservableUserTeams(null))
                .map(leagueEntityDataMapper::transformList);
    }
}
