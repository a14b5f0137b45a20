/*
 * Requests a generated team name and passes it to a RandomTeamNameView. getRandomTeamName starts
 * the case with a new subscriber, whose onNext converts the response result with ModelUtils and
 * hands it to the view. Failures go only to DefaultSubscriber's own onError, so the view is never
 * told about them. destroy() unsubscribes the case but keeps the view reference.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.RandomName;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.RandomTeamNameCase;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.RandomTeamNameView;

public class RandomteamNamePresenter {

    private final RandomTeamNameCase settingsCase;
    private final UserModelDataMapper mapper;

    public RandomteamNamePresenter(RandomTeamNameCase settingsCase, UserModelDataMapper mapper) {
        this.settingsCase = settingsCase;
        this.mapper = mapper;
    }

    public void destroy() {
        settingsCase.unsubscribe();
    }

    private RandomTeamNameView view;

    public void setView(RandomTeamNameView view) {
        this.view = view;
    }

    public void getRandomTeamName() {

        settingsCase.execute(new TeamNameSubscriber());
    }

    private class TeamNameSubscriber extends DefaultSubscriber<ApiResponse<RandomName>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(ApiResponse<RandomName> response) {
            // The errors list is not checked; the result is converted as it stands.
            view.onRandomTeamName(ModelUtils.transform(response.getResult()));
        }
    }
}
