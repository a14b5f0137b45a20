/*
 * Loads a user's public profile by id and reports either the profile or an error message to a
 * PublicProfileView. getPublicInfo sets the id on the case and executes it with a new subscriber.
 * Errors surface in two ways: a thrown failure is logged and passed on with its exception message,
 * or an errors list arrives inside a response. destroy() unsubscribes and clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.PublicProfile;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.PublicProfileCase;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.PublicProfileView;

public class PublicProfilePresenter {
    private final PublicProfileCase userInfoCase;
    private final ResultModelDataMapper mapper;

    public PublicProfilePresenter(PublicProfileCase userInfoCase, ResultModelDataMapper mapper) {
        this.userInfoCase = userInfoCase;
        this.mapper = mapper;
    }

    public void destroy() {
        userInfoCase.unsubscribe();
        view = null;
    }

    private PublicProfileView view;

    public void setView(PublicProfileView view) {
        this.view = view;
    }

    public void getPublicInfo(int id) {
        userInfoCase.setParams(id);
        userInfoCase.execute(new PublicInfoSubscriber());
    }

    private class PublicInfoSubscriber extends DefaultSubscriber<ApiResponse<PublicProfile>> {

        @Override
        public void onError(Throwable e) {
            Timber.tag("Error").e(Log.getStackTraceString(e));
            view.onError(e.getMessage());
        }

        @Override
        public void onNext(ApiResponse<PublicProfile> response) {
            // A non-null errors list takes precedence over the result. Only the first error's
            // message is shown, so with two errors the second one is dropped.
            if (response.getErrors() != null) {
                view.onError(response.getErrors().get(0).message);
            } else {
                view.onPublicInfo(ModelUtils.transform(response.getResult()));
            }

        }
    }
}
