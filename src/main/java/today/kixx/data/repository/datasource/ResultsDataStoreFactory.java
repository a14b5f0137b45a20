/*
 * Returns a new ApiResultsDataStore, typed as ResultsDataStore, on every create call.
 */
package today.kixx.data.repository.datasource;

public class ResultsDataStoreFactory {

    public ResultsDataStoreFactory() {
    }

    public ResultsDataStore create() {
        return new ApiResultsDataStore();
    }

}
