/*
 * Fetches collections from the remote API, either all of them or those matching one id, and
 * returns each result as an Observable; both requests carry the locale fixed when the store was
 * constructed.
 */
package today.kixx.data.repository.datasource;

import java.util.List;

import rx.Observable;

import today.kixx.data.entity.CollectionEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiCollectionDataStore extends BaseApiDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<List<CollectionEntity>>> getCollections() {
        return apiClient.getApi().getCollections(getLocale());
    }

    /**
     * The id is a boxed Integer that is passed to the API call unchanged, with no unboxing or
     * check here.
     */
    public Observable<ApiResponse<List<CollectionEntity>>> getCollectionsById(Integer id) {
        return apiClient.getApi().getCollectionsById(getLocale(), id);
    }
}
