/*
 * Returns a new ApiUserDataStore behind the UserDataStore interface on each create call.
 */
package today.kixx.data.repository.datasource;

public class UserDataStoreFactory {

    public UserDataStoreFactory() {

    }

    public UserDataStore create() {
        return new ApiUserDataStore();
    }

}
