/*
 * Loads one user's achievements page by page and passes them, with the total count, to an
 * AchievementsView. getAchievements sets the user id, page size and page on the case and executes
 * it. The subscriber shows either the first server error message or the mapped list. destroy
 * unsubscribes and clears the view, so setView is needed again before the next request's results
 * can be shown.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Achievement;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.UserAchievementsCase;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.view.AchievementsView;

public class UserAchievementsPresenter {
    private final UserAchievementsCase userAchievementsCase;
    private final ResultModelDataMapper mapper;
    private AchievementsView view;

    public UserAchievementsPresenter(UserAchievementsCase userAchievementsCase, ResultModelDataMapper mapper) {
        this.userAchievementsCase = userAchievementsCase;
        this.mapper = mapper;
    }

    public void destroy() {
        userAchievementsCase.unsubscribe();
        view = null;
    }

    public void setView(AchievementsView view) {
        this.view = view;
    }

    public void getAchievements(int id, int size, int page) {
        userAchievementsCase.setParams(id, size, page);
        userAchievementsCase.execute(new AchievementsSubscriber());
    }

    private class AchievementsSubscriber extends DefaultSubscriber<ApiResponse<List<Achievement>>> {
        @Override public void onError(Throwable e) {
            // Failures are only logged, and the view gets no callback.
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override public void onNext(ApiResponse<List<Achievement>> response) {
            if (response.getErrors() != null) {
                view.onError(response.getErrors().get(0).message);
            } else {
                // The response is mapped twice, once for the result list and once for the state's
                // total, so the state must be present whenever there are no errors.
                view.onAchievementList(mapper.transformAchievementsResponce(response)
                                            .getResult(), mapper.transformAchievementsResponce(response).getState().total);
            }
        }
    }
}
