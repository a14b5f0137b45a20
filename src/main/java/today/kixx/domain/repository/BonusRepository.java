/*
 * Contract for activating a bonus by its string id and getting back a wrapped Bonus.
 */
package today.kixx.domain.repository;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Bonus;

public interface BonusRepository {
  Observable<ApiResponse<Bonus>> activateBonus(String id);
}
