/*
 * Delivers user result entries together with an integer position.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.UserResultModel;

public interface UsersResultView {
    void onUsersResultList(List<UserResultModel> result, int position);
}
