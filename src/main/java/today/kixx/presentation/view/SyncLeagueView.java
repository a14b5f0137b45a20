/*
 * Delivers a MessageModel from a league sync, or fails with a connection, server or message error.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.MessageModel;

public interface SyncLeagueView {
    void onSync(MessageModel messageModel);

    void onSyncConnectionError();

    void onServerError(String error);

    void onError(String error);
}
