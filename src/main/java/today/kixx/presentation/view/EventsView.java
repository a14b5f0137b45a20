/*
 * Two request flows: a last-update message with its connection error callback, and an events model
 * with its own connection error callback.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.EventListModel;
import today.kixx.presentation.model.MessageModel;

public interface EventsView {
    void onSetLastUpdate(MessageModel model);

    void onLastUpdateErrorConnection();

    void onEvents(EventListModel model);

    void onErrorConnection();
}
