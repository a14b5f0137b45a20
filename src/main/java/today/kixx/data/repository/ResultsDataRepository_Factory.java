/*
 * Supplies ResultsDataRepository instances through dagger's Factory interface, holding one
 * provider for each of the repository's three constructor arguments and calling all three on every
 * get.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.LeagueEntityDataMapper;
import today.kixx.data.entity.mapper.ResultsEntityDataMapper;
import today.kixx.data.repository.datasource.ResultsDataStoreFactory;

public final class ResultsDataRepository_Factory implements Factory<ResultsDataRepository> {
  private final Provider<ResultsDataStoreFactory> dataStoreFactoryProvider;

  /**
   * Supplies the ResultsEntityDataMapper; the field name follows the repository constructor's
   * parameter name.
   */
  private final Provider<ResultsEntityDataMapper> userEntityDataMapperProvider;

  private final Provider<LeagueEntityDataMapper> leagueEntityDataMapperProvider;

  public ResultsDataRepository_Factory(
      Provider<ResultsDataStoreFactory> dataStoreFactoryProvider,
      Provider<ResultsEntityDataMapper> userEntityDataMapperProvider,
      Provider<LeagueEntityDataMapper> leagueEntityDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    this.leagueEntityDataMapperProvider = leagueEntityDataMapperProvider;
  }

  @Override
  public ResultsDataRepository get() {
    // The repository constructor has no access modifier, so this factory has to stay in the same
    // package. Arguments go in constructor order: store factory, results mapper, league mapper.
    return new ResultsDataRepository(
        dataStoreFactoryProvider.get(),
        userEntityDataMapperProvider.get(),
        leagueEntityDataMapperProvider.get());
  }

  /**
   * Only wraps the three providers; none is called until get runs.
   */
  public static Factory<ResultsDataRepository> create(
      Provider<ResultsDataStoreFactory> dataStoreFactoryProvider,
      Provider<ResultsEntityDataMapper> userEntityDataMapperProvider,
      Provider<LeagueEntityDataMapper> leagueEntityDataMapperProvider) {
    return new ResultsDataRepository_Factory(
        dataStoreFactoryProvider,
        userEntityDataMapperProvider,
        leagueEntityDataMapperProvider);
  }
}
