/*
 * Sends a map of user fields to change through ChangeUserInfoCase and reports the result to a
 * RandomTeamNameView. changeUserInfo sets the map on the case, then executes it with a
 * TeamNameSubscriber. Both callbacks check for a null view, so results that arrive while no view
 * is set are dropped.
 */
package today.kixx.presentation.presenter;

import java.util.Map;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.ChangeUser;
import today.kixx.domain.interactor.ChangeUserInfoCase;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.RandomTeamNameView;

public class ChangeUserInfoPresenter {

    private RandomTeamNameView view;

    private final ChangeUserInfoCase changeUserInfoCase;

    public ChangeUserInfoPresenter(ChangeUserInfoCase settingsCase) {
        changeUserInfoCase = settingsCase;
    }

    public void destroy() {
        changeUserInfoCase.unsubscribe();
    }

    public void setView(RandomTeamNameView view) {
        this.view = view;
    }

    public void changeUserInfo(Map<String, String> map) {
        changeUserInfoCase.setParams(map);
        changeUserInfoCase.execute(new TeamNameSubscriber());
    }

    private class TeamNameSubscriber extends DefaultSubscriber<ApiResponse<ChangeUser>> {

        @Override
        public void onError(Throwable e) {
            // Default error handling runs even when no view is attached; only the view
            // notification is skipped.
            super.onError(e);
            if (view != null)
                view.onConnectionError();
        }

        @Override
        public void onNext(ApiResponse<ChangeUser> response) {

            if (view != null) {
                // An error list takes priority: its first message goes to onError and the result
                // is ignored. Only a null list maps the result through ModelUtils.
                if (response.getErrors() != null)
                    view.onError(response.getErrors().get(0).message);
                else
                    view.onChangeUserInfo(ModelUtils.transform(response.getResult()));
            }
        }
    }

}
