/*
 * Writes the presenter into a SendEmailFragment's package-private field; this must happen before
 * the fragment's view is created.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.SendEmailPresenter;

public final class SendEmailFragment_MembersInjector {

    public static void injectSendEmailPresenter(SendEmailFragment instance,
                                                SendEmailPresenter sendEmailPresenter) {
        instance.sendEmailPresenter = sendEmailPresenter;
    }
}
