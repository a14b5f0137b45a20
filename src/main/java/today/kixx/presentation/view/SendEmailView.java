/*
 * Adds a success callback carrying an email string to the ErrorView failures.
 */
package today.kixx.presentation.view;

public interface SendEmailView extends ErrorView {
    void onSendEmail(String email);
}
