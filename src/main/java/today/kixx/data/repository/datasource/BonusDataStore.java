/*
 * Declares the single bonus-activation call that ApiBonusDataStore implements against the remote
 * API.
 */
package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.BonusEntity;
import today.kixx.data.net.response.ApiResponse;

public interface BonusDataStore {
    Observable<ApiResponse<BonusEntity>> activateBonus(String code);
}
