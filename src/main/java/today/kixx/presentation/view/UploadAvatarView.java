/*
 * Delivers the user model that results from an avatar upload, or fails with a connection error or
 * a message.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.ChangeUserModel;

public interface UploadAvatarView {

    void onUploadAvatar(ChangeUserModel changeUserModel);

    void onConnectionError();

    void onErrornUploadAvatar(String error);
}
