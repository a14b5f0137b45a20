/*
 * Creates a new ApiCollectionDataStore on each call, returned as the concrete class.
 */
package today.kixx.data.repository.datasource;

public class CollectionDataStoreFactory {
    public ApiCollectionDataStore create() {
        return new ApiCollectionDataStore();
    }
}
