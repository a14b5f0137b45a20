/*
 * Contract for entering by numeric id and getting back a wrapped FantasyTeam.
 */
package today.kixx.domain.repository;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyTeam;

public interface FantasyTeamRepository {
  Observable<ApiResponse<FantasyTeam>> enter(int id);
}
