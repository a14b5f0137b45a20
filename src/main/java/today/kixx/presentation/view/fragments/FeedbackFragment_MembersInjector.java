/*
 * Sets FeedbackFragment's presenter directly, which works only because that field is
 * package-private and in this package.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.FeedbackPresenter;

public final class FeedbackFragment_MembersInjector {
    public static void injectFeedbackPresenter(FeedbackFragment instance, FeedbackPresenter feedbackPresenter) {
        instance.feedbackPresenter = feedbackPresenter;
    }
}
