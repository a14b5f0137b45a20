/*
 * Two success callbacks, one for a generated random team name and one for changed user info,
 * sharing a message error and a connection error.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.ChangeUserModel;
import today.kixx.presentation.model.RandomNameModel;

public interface RandomTeamNameView {
    void onRandomTeamName(RandomNameModel randomNameModel);

    void onChangeUserInfo(ChangeUserModel changeUserModel);

    void onError(String error);

    void onConnectionError();
}
