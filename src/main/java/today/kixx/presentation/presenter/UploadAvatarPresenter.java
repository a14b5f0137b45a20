/*
 * Sends an avatar upload through UploadAvatarCase and reports the outcome to an UploadAvatarView.
 * uploadAvatar stores the given name as the case parameter and then executes the case with a new
 * subscriber. That subscriber shows either the first server error message or the converted user,
 * and it turns any failure into a connection error.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.ChangeUser;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.UploadAvatarCase;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.UploadAvatarView;

public class UploadAvatarPresenter {

    private final UserModelDataMapper mapper;
    private final UploadAvatarCase uploadAvatarCase;

    private UploadAvatarView view;

    public UploadAvatarPresenter(UploadAvatarCase settingsCase, UserModelDataMapper mapper) {
        // The constructor parameter named settingsCase is the upload case that every later call
        // uses.
        this.uploadAvatarCase = settingsCase;
        this.mapper = mapper;
    }

    public void destroy() {
        uploadAvatarCase.unsubscribe();
    }

    public void setView(UploadAvatarView view) {
        this.view = view;
    }

    public void uploadAvatar(String name) {
        uploadAvatarCase.setParams(name);
        uploadAvatarCase.execute(new UploadAvatarSubscriber());
    }

    private class UploadAvatarSubscriber extends DefaultSubscriber<ApiResponse<ChangeUser>> {
        @Override public void onError(Throwable e) {
            // The superclass's default handling runs first, and then every throwable, not only
            // network ones, is shown as a connection error.
            super.onError(e);
            view.onConnectionError();
        }

        @Override public void onNext(ApiResponse<ChangeUser> response) {
            if (response.getErrors() != null) {
                // Only the first error's message reaches the view, and any other errors in the
                // list are ignored.
                view.onErrornUploadAvatar(response.getErrors().get(0).message);
            } else {
                view.onUploadAvatar(ModelUtils.transform(response.getResult()));
            }
        }
    }
}
