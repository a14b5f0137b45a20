/*
 * Creates a new ApiFeedbackDataStore on each call, returned as the concrete class.
 */
package today.kixx.data.repository.datasource;

public class FeedbackDataStoreFactory {
    public ApiFeedbackDataStore create() {
        return new ApiFeedbackDataStore();
    }
}
