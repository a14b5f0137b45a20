/*
 * Delivers a list of collections, or signals either a connection error or an inner error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.CollectionModel;

public interface CollectionsListView {
    void onCollectionsList(List<CollectionModel> list);

    void onConnectionError();

    void onInnerError();
}
