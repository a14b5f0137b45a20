/*
 * Creates a new ApiBonusDataStore on each call, exposed only through the BonusDataStore interface.
 */
package today.kixx.data.repository.datasource;

public class BonusDataStoreFactory {
    public BonusDataStore create() {
        return new ApiBonusDataStore();
    }
}
