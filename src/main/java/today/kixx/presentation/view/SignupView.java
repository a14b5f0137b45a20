/*
 * Signup results: a UserModel on success, or a list of field-level API errors, on top of the
 * ErrorView failures.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.presentation.model.UserModel;

public interface SignupView extends ErrorView {

    void onSignUpError(List<ErrorApiResponse> errors);

    void onSignup(UserModel user);
}
