/*
 * Loads collections from CollectionRepository, either for one id or as the whole list.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.CollectionRepository;

public class CollectionsListCase extends UseCase {
    private Integer id = null;
    private final CollectionRepository repository;

    public CollectionsListCase(CollectionRepository collectionsRepository) {
        this.repository = collectionsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A null id selects getCollections; a non-null id selects getCollectionsById.
        return this.id != null
            ? this.repository.getCollectionsById(this.id)
            : this.repository.getCollections();
    }
}
