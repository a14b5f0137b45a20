/*
 * Contract for account and league actions that mostly return a wrapped Message: logout, sync,
 * leaving a league, and a paged team autocomplete search by term.
 */
package today.kixx.domain.repository;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.AutoCompleteTeam;
import today.kixx.domain.Message;

public interface MessageRepository {
  Observable<ApiResponse<Message>> logout();
  Observable<ApiResponse<Message>> sync(int id, String ids);
  Observable<ApiResponse<Message>> leaveLeague(int id);
  Observable<ApiResponse<AutoCompleteTeam>> autoCompleteTeam(int page, String term);
}
