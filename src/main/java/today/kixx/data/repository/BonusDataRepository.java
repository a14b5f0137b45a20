/*
 * Activates a bonus code by asking a store from the injected factory and turning the returned
 * entity response into a domain Bonus response with the mapper.
 */
package today.kixx.data.repository;

import rx.Observable;

import today.kixx.data.entity.BonusEntity;
import today.kixx.data.entity.mapper.BonusEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.BonusDataStoreFactory;
import today.kixx.domain.Bonus;
import today.kixx.domain.repository.BonusRepository;

public class BonusDataRepository implements BonusRepository {

    private final BonusDataStoreFactory bonusFactory;
    private final BonusEntityDataMapper bonusEntityDataMapper;

    /**
     * Package-private, so instances come from BonusDataRepository_Factory or other code in this
     * package.
     */
    BonusDataRepository(BonusDataStoreFactory bonusFactory, BonusEntityDataMapper bonusEntityDataMapper) {
        this.bonusFactory = bonusFactory;
        this.bonusEntityDataMapper = bonusEntityDataMapper;
    }

    @Override
    public Observable<ApiResponse<Bonus>> activateBonus(String code) {
        return this.bonusFactory.create().activateBonus(code).map(response -> this.bonusEntityDataMapper.transform(response));
    }
}
