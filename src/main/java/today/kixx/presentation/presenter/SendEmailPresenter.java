/*
 * Sends an email address to the server through SendEmailCase and reports the outcome on a
 * SendEmailView. email() sets the address on the case and executes it with a new subscriber. A
 * thrown failure is logged and shown as an internal error. A response is checked separately for
 * errors and for a result.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Message;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.SendEmailCase;
import today.kixx.presentation.view.SendEmailView;

public class SendEmailPresenter {

    private final SendEmailCase sendEmailCase;

    public SendEmailPresenter(SendEmailCase sendEmailCase) {
        this.sendEmailCase = sendEmailCase;
    }

    private SendEmailView view;

    public void setView(SendEmailView view) {
        this.view = view;
    }

    public void email(String email) {
        sendEmailCase.setParams(email);
        sendEmailCase.execute(new SendEmailSubscriber());
    }

    private final class SendEmailSubscriber extends DefaultSubscriber<ApiResponse<Message>> {

        @Override
        public void onError(Throwable e) {
            Timber.tag("Error").e(Log.getStackTraceString(e));
            view.onInternalError();
        }

        @Override
        public void onNext(ApiResponse<Message> response) {
            // The two checks are independent. A response carrying both errors and a result calls
            // onError with the first error's message, then onSendEmail.
            if (response.getErrors() != null) {
                view.onError(response.getErrors().get(0).message);
            }

            if (response.getResult() != null) {
                view.onSendEmail(response.getResult().message);
            }
        }
    }
}
