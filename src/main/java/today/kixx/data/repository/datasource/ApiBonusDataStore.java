/*
 * Activates a bonus code through the remote API, sending the code with the locale string chosen in
 * BaseApiDataStore, and returns the server's bonus response as an Observable.
 */
package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.BonusEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiBonusDataStore extends BaseApiDataStore implements BonusDataStore {

    private final ApiClient apiClient = new ApiClient();

    @Override
    public Observable<ApiResponse<BonusEntity>> activateBonus(String code) {
        return apiClient.getApi().activateBonus(getLocale(), code);
    }
}
