package today.kixx.data.repository.datasource;

import rx.Observable;

import today.kixx.data.entity.AutoCompleteTeamEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.net.response.ApiResponse;

/**
 * Data source of the account actions that answer with a message.
 */
public interface MessageDataStore {

    Observable<ApiResponse<MessageEntity>> leaveLeague(int leagueId);

    Observable<ApiResponse<MessageEntity>> sync(int fantasyId, String ids);

    Observable<ApiResponse<AutoCompleteTeamEntity>> autoCompleteTeam(int fantasyId, String ids);

    Observable<ApiResponse<MessageEntity>> logout();
}
