/*
 * Delivers the MessageModel returned for leaving a league, or a connection error.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.MessageModel;

public interface LeaveLeagueView {
    void onLeaveLeague(MessageModel messageModel);

    void onLeaveLeagueConnectionError();

}
