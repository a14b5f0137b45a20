/*
 * Authentication results: a user and a password string on success, or an error message with a
 * code, plus the ErrorView failures.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.UserModel;

public interface AuthView extends ErrorView {
    void onError(String error, String errorCode);

    void onAuth(UserModel user, String password);
}
