/*
 * Delivers a UserModel, or signals that access was denied.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.UserModel;

public interface UserInfoView {
    void onUserInfo(UserModel user);

    void onAccessDenied();
}
