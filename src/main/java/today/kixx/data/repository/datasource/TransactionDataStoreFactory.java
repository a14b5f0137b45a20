/*
 * Creates a new ApiTransactionDataStore, exposed as TransactionDataStore, on every create call.
 */
package today.kixx.data.repository.datasource;

public class TransactionDataStoreFactory {

    public TransactionDataStoreFactory() {
    }

    public TransactionDataStore create() {
        return new ApiTransactionDataStore();
    }

}
