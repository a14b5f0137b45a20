/*
 * Callbacks for an auto-complete team request: a model of the players on success, or one of three
 * failure signals (connection, server message, plain message).
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.AutoCompleteTeamModel;

public interface AutoCompleteTeamView {

    void onPlayers(AutoCompleteTeamModel players);

    void onSyncConnectionError();

    void onServerError(String error);

    void onError(String error);
}
