/*
 * Builds a new ApiPlayerDataStore on each create call and keeps no state.
 */
package today.kixx.data.repository.datasource;

public class PlayerDataStoreFactory {

    public PlayerDataStoreFactory(){
    }

    public ApiPlayerDataStore create() {
        return new ApiPlayerDataStore();
    }

}
