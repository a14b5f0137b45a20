/*
 * Loads the collections list through CollectionsListCase and passes it, mapped by
 * CollectionModelDataMapper, to a CollectionsListView. getCollections executes the case with no
 * parameters. Failures are split into connection errors and other errors before default error
 * handling runs.
 */
package today.kixx.presentation.presenter;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Collection;
import today.kixx.domain.interactor.CollectionsListCase;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.presentation.mapper.CollectionModelDataMapper;
import today.kixx.presentation.view.CollectionsListView;

public class CollectionsPresenter {

    private CollectionsListView view;
    private final CollectionModelDataMapper mapper;
    private final CollectionsListCase collectionsListCase;


    public CollectionsPresenter(CollectionsListCase useCase, CollectionModelDataMapper dataMapper) {
        collectionsListCase = useCase;
        mapper = dataMapper;
    }

    public void destroy() {
        collectionsListCase.unsubscribe();
    }

    public void setView(CollectionsListView view) {
        this.view = view;
    }

    public void getCollections() {
        collectionsListCase.execute(new CollectionListSubscriber());
    }


    private class CollectionListSubscriber extends DefaultSubscriber<ApiResponse<List<Collection>>> {
        @Override
        public void onError(Throwable e) {
            // Timeouts and unresolved hosts count as connection problems; any other throwable goes
            // to onInnerError.
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) view.onConnectionError();
            else view.onInnerError();
            // The view is notified first, and the default handling runs afterwards.
            super.onError(e);
        }

        @Override
        public void onNext(ApiResponse<List<Collection>> owned) {
            // The result is mapped without checking getErrors, so the view receives whatever
            // result the response carries.
            view.onCollectionsList(mapper.transform(owned.getResult()));
        }

    }


}
