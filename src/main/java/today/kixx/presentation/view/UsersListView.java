/*
 * Delivers a list of users with an access level, or fails with a message or a connection error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.UserModel;

public interface UsersListView {
    void onUsersList(List<UserModel> list, int accessLevel);

    void onError(String error);

    void onUsersListConnectionError();
}
