/*
 * Creates a new ApiLeagueApiDataStore on each call, returned as the concrete class.
 */
package today.kixx.data.repository.datasource;

public class LeagueDataStoreFactory {
    public ApiLeagueApiDataStore create() {
        return new ApiLeagueApiDataStore();
    }
}
