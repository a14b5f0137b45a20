/*
 * Delivers a feedback model, or fails with either a message or a connection error.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.FeedbackModel;

public interface FeedbackView {
    void onFeedback(FeedbackModel feedbackModel);

    void onFeedbackError(String error);

    void onFeedbackConnectionError();
}
