/*
 * Contract for fetching the rules as one wrapped Rules value.
 */
package today.kixx.domain.repository;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Rules;

public interface RulesRepository {
  Observable<ApiResponse<Rules>> getRules();
}
