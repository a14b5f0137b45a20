/*
 * Loads collections, either the full list or the ones for an id, through a store made by the
 * injected factory. Each entity response is converted to a domain response holding a list of
 * Collection by the same mapper. Both methods follow the same path and differ only in which store
 * call they make.
 */
package today.kixx.data.repository;

import java.util.List;

import rx.Observable;

import today.kixx.data.entity.CollectionEntity;
import today.kixx.data.entity.mapper.CollectionEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.CollectionDataStoreFactory;
import today.kixx.domain.Collection;
import today.kixx.domain.repository.CollectionRepository;

public class CollectionDataRepository implements CollectionRepository {

    private final CollectionDataStoreFactory factory;
    private final CollectionEntityDataMapper mapper;

    public CollectionDataRepository(CollectionDataStoreFactory dataStoreFactory, CollectionEntityDataMapper entityDataMapper) {
        this.factory = dataStoreFactory;
        this.mapper = entityDataMapper;
    }

    @Override
    public Observable<ApiResponse<List<Collection>>> getCollections() {
        // map emits one converted response for each item the store's Observable emits, and only
        // once it is subscribed.
        return this.factory.create().getCollections().map(entity -> this.mapper.transform(entity));
    }

    @Override
    public Observable<ApiResponse<List<Collection>>> getCollectionsById(final Integer id) {
        return this.factory.create().getCollectionsById(id).map(entity -> this.mapper.transform(entity));
    }
}
