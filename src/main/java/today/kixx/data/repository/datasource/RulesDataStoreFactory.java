/*
 * Builds a fresh ApiRulesDataStore on each create call and keeps no state.
 */
package today.kixx.data.repository.datasource;

public class RulesDataStoreFactory {

    public RulesDataStoreFactory(){

    }

    public ApiRulesDataStore create() {
        return new ApiRulesDataStore();
    }

}
