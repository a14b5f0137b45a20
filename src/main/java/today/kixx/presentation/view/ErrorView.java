/*
 * Shared failure callbacks (connection loss, message error, internal error) that AuthView,
 * BonusView, SendEmailView and SignupView extend.
 */
package today.kixx.presentation.view;

public interface ErrorView {
    void onConnectionError();

    void onError(String error);

    void onInternalError();
}
