/*
 * Creates a new ApiMessageDataStore on each call, returned as the concrete class.
 */
package today.kixx.data.repository.datasource;

public class MessageDataStoreFactory {
    public ApiMessageDataStore create() {
        return new ApiMessageDataStore();
    }
}
