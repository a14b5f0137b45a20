/*
 * Supplies paged country and team lists as domain objects. Both methods take the same path: get a
 * fresh SettingsDataStore from the factory, pass size, page and options straight to it, and map
 * the ApiResponse of entities to one of domain objects with SettingsEntityDataMapper. The
 * repository keeps no state beyond its two injected collaborators, so calls do not affect each
 * other here.
 */
package today.kixx.data.repository;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import today.kixx.data.entity.CountryEntity;
import today.kixx.data.entity.TeamEntity;
import today.kixx.data.entity.mapper.SettingsEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.SettingsDataStore;
import today.kixx.data.repository.datasource.SettingsDataStoreFactory;
import today.kixx.domain.Country;
import today.kixx.domain.Team;
import today.kixx.domain.repository.SettingsRepository;

/**
 * {@link SettingsRepository} for retrieving settings data.
 */
public class SettingsDataRepository implements SettingsRepository {

    private final SettingsDataStoreFactory settingsDataStoreFactory;
    private final SettingsEntityDataMapper settingsEntityDataMapper;

    /**
     * Constructs a {@link SettingsRepository}.
     *
     * @param dataStoreFactory            A factory to construct different data source implementations.
     * @param settingsEntityDataMapper    {@link SettingsEntityDataMapper}.
     */
    public SettingsDataRepository(SettingsDataStoreFactory dataStoreFactory,
                                  SettingsEntityDataMapper settingsEntityDataMapper){
        this.settingsDataStoreFactory = dataStoreFactory;
        this.settingsEntityDataMapper = settingsEntityDataMapper;
    }

    @Override public Observable<ApiResponse<List<Country>>> getCountries(int size, int page, HashMap<String, String> options) {
        // A new store is taken from the factory on every call.
        final SettingsDataStore userDataStore = this.settingsDataStoreFactory.create();

        // Size, page and options are handed to the store without checks here; the conversion runs
        // once per emitted response, lazily after subscription.
        return userDataStore.getCountries(size, page, options).map(new Func1<ApiResponse<List<CountryEntity>>, ApiResponse<List<Country>>>() {
            @Override
            public ApiResponse<List<Country>> call(ApiResponse<List<CountryEntity>> listApiResponse) {
                // The mapper converts the whole response envelope, not only its list.
                return settingsEntityDataMapper.transformCountriesApiResponce(listApiResponse);
            }
        });
    }

    @Override public Observable<ApiResponse<List<Team>>> getTeams(int size, int page, HashMap<String, String> options) {
        // Same pattern as getCountries, with the team lookup and the team conversion.
        final SettingsDataStore userDataStore = this.settingsDataStoreFactory.create();

        return userDataStore.getTeams(size, page, options).map(new Func1<ApiResponse<List<TeamEntity>>, ApiResponse<List<Team>>>() {
            @Override
            public ApiResponse<List<Team>> call(ApiResponse<List<TeamEntity>> listApiResponse) {
                // Each emitted response of team entities becomes a response of domain teams.
                return settingsEntityDataMapper.transformTeamsApiResponce(listApiResponse);
            }
        });
    }

}
