/*
 * Contract for loading collections, either all of them or by an Integer id. Both calls return a
 * wrapped list.
 */
package today.kixx.domain.repository;

import java.util.List;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Collection;

public interface CollectionRepository {
  Observable<ApiResponse<List<Collection>>> getCollections();
  Observable<ApiResponse<List<Collection>>> getCollectionsById(Integer id);
}
