/*
 * Returns a new ApiSettingsDataStore behind the SettingsDataStore interface on each call.
 */
package today.kixx.data.repository.datasource;

public class SettingsDataStoreFactory {

    public SettingsDataStoreFactory() {

    }

    public SettingsDataStore create() {
        return new ApiSettingsDataStore();
    }

}
