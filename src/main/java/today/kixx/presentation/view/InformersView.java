/*
 * One callback that receives the MessageModel returned for a hidden informer.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.MessageModel;

public interface InformersView {
    void onSendInformerHided(MessageModel messageModel);
}
