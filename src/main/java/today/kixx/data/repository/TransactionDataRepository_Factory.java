/*
 * Dagger factory that builds a TransactionDataRepository on demand from three injected providers.
 * create only wraps the providers, and each get call pulls current values from all three and
 * passes them to the repository constructor.
 */
package today.kixx.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import today.kixx.data.entity.mapper.LeagueEntityDataMapper;
import today.kixx.data.entity.mapper.TransactionEntityDataMapper;
import today.kixx.data.repository.datasource.TransactionDataStoreFactory;

public final class TransactionDataRepository_Factory implements Factory<TransactionDataRepository> {
    /**
     * Providers are stored rather than resolved, so no dependency is fetched until get is called.
     */
    private final Provider<TransactionDataStoreFactory> factoryProvider;
    private final Provider<TransactionEntityDataMapper> mapperProvider;
    private final Provider<LeagueEntityDataMapper> entityMapperProvider;

    public TransactionDataRepository_Factory(Provider<TransactionDataStoreFactory> factoryProvider, Provider<TransactionEntityDataMapper> mapperProvider, Provider<LeagueEntityDataMapper> entityMapperProvider) {
        this.factoryProvider = factoryProvider;
        this.mapperProvider = mapperProvider;
        this.entityMapperProvider = entityMapperProvider;
    }


    /**
     * Builds a new repository on every call; whether the store factory and mappers are shared
     * across repositories depends on how their providers scope them.
     */
    @Override public TransactionDataRepository get() {
        return new TransactionDataRepository( factoryProvider.get(), mapperProvider.get(), entityMapperProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved here.
     */
    public static Factory<TransactionDataRepository> create(Provider<TransactionDataStoreFactory> factoryProvider, Provider<TransactionEntityDataMapper> mapperProvider, Provider<LeagueEntityDataMapper> entityMapperProvider) {
        return new TransactionDataRepository_Factory(factoryProvider, mapperProvider, entityMapperProvider);
    }
}
