/*
 * Creates a new ApiFantasyTeamDataStore on each call, returned as the concrete class.
 */
package today.kixx.data.repository.datasource;

public class FantasyTeamDataStoreFactory {
    public ApiFantasyTeamDataStore create() {
        return new ApiFantasyTeamDataStore();
    }
}
