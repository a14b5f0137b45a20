/*
 * Delivers the rules as a domain Rules inside an ApiResponse: getRules creates a store from the
 * factory, fetches the entity response and converts it with RulesEntityDataMapper in an Rx map
 * step.
 */
package today.kixx.data.repository;

import rx.Observable;
import rx.functions.Func1;

import today.kixx.data.entity.RulesEntity;
import today.kixx.data.entity.mapper.RulesEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.RulesDataStoreFactory;
import today.kixx.domain.Rules;
import today.kixx.domain.repository.RulesRepository;

/**
 * {@link RulesRepository} for retrieving rules data.
 */
public class RulesDataRepository implements RulesRepository {

    private final RulesDataStoreFactory dataStoreFactory;
    private final RulesEntityDataMapper rulesEntityDataMapper;

    /**
     * Constructs a {@link RulesRepository}.
     *
     * @param dataStoreFactory       A factory to construct different data source implementations.
     * @param rulesEntityDataMapper  {@link RulesEntityDataMapper}.
     */
    public RulesDataRepository(RulesDataStoreFactory dataStoreFactory,
                               RulesEntityDataMapper rulesEntityDataMapper) {

        this.dataStoreFactory = dataStoreFactory;
        this.rulesEntityDataMapper = rulesEntityDataMapper;
    }

    @Override
    public Observable<ApiResponse<Rules>> getRules() {

        // A new store is created on each call; the anonymous Func1 runs once per emitted response,
        // and only after a subscriber attaches.
        return this.dataStoreFactory.create().getRules().map(new Func1<ApiResponse<RulesEntity>, ApiResponse<Rules>>() {
            @Override
            public ApiResponse<Rules> call(ApiResponse<RulesEntity> rulesEntityApiResponse) {
                // The mapper receives the whole ApiResponse, not just its body, and returns the
                // converted response.
                return rulesEntityDataMapper.transform(rulesEntityApiResponse);
            }
        });
    }
}
