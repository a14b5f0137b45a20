/*
 * Creates a new ApiMatchDataStore on each call, returned as the concrete class.
 */
package today.kixx.data.repository.datasource;

public class MatchDataStoreFactory {
    public ApiMatchDataStore create() {
        return new ApiMatchDataStore();
    }
}
