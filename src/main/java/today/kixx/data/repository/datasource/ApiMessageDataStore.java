/*
 * Sends several user actions to the remote API: leaving a league, syncing or auto-completing a
 * fantasy team from a string of ids, and logging out. Every call except logout includes the
 * locale.
 */
package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.AutoCompleteTeamEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiMessageDataStore extends BaseApiDataStore implements MessageDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<MessageEntity>> leaveLeague(int leagueId) {
        return apiClient.getApi().leaveLeague(getLocale(), leagueId);
    }

    /**
     * The ids value is a single String that is forwarded unchanged, so any joining of separate ids
     * must happen before this call.
     */
    public Observable<ApiResponse<MessageEntity>> sync(int fantasyId, String ids) {
        return apiClient.getApi().sync(getLocale(), fantasyId, ids);
    }

    public Observable<ApiResponse<AutoCompleteTeamEntity>> autoCompleteTeam(int fantasyId, String ids) {
        return apiClient.getApi().autoCompleteTeam(getLocale(), fantasyId, ids);
    }

    /**
     * Logout sends no arguments at all, not even the locale.
     */
    public Observable<ApiResponse<MessageEntity>> logout() {
        return apiClient.getApi().logout();
    }
}
