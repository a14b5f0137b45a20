/*
 * Sends a user's feedback (name, email, body and attachment) through a use case and reports the
 * outcome to a FeedbackView. The subscriber separates three outcomes: a request that fails
 * outright, a response carrying a result, and a response carrying errors.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Feedback;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.FeedbackCase;
import today.kixx.presentation.mapper.FeedbackModelDataMapper;
import today.kixx.presentation.view.FeedbackView;

public class FeedbackPresenter {

    private final FeedbackCase feedbackCase;
    private final FeedbackModelDataMapper dataMapper;
    private FeedbackView view;

    public FeedbackPresenter(FeedbackCase feedbackCase, FeedbackModelDataMapper dataMapper) {
        this.feedbackCase = feedbackCase;
        this.dataMapper = dataMapper;
    }

    public void setView(FeedbackView view) {
        this.view = view;
    }

    public void feedback(String name, String email, String body, String attachement) {
        feedbackCase.setParams(name, email, body, attachement);
        feedbackCase.execute(new FeedbackSubscriber());
    }

    private class FeedbackSubscriber extends DefaultSubscriber<ApiResponse<Feedback>> {

        @Override
        public void onError(Throwable e) {
            // The parent handler runs first, then the view is told the request could not complete.
            super.onError(e);
            view.onFeedbackConnectionError();
        }

        @Override
        public void onNext(ApiResponse<Feedback> response) {
            // A present result takes precedence over errors, and when both are null the view hears
            // nothing. When errors are present, only the first error's message is shown.
            if (response.getResult() != null) {
                view.onFeedback(dataMapper.transform(response.getResult()));

            } else if (response.getErrors() != null) {
                view.onFeedbackError(response.getErrors().get(0).message);
            }

        }
    }
}
