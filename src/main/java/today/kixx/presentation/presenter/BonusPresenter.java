/*
 * Activates a bonus code through BonusActivateCase and reports the outcome to a BonusView.
 * activateBonus sets the code on the case, then executes it with a subscriber that converts a
 * successful result with ModelUtils.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Bonus;
import today.kixx.domain.interactor.BonusActivateCase;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.BonusView;

public class BonusPresenter {

    private BonusView view;

    private final BonusActivateCase bonusActivateCase;

    public BonusPresenter(BonusActivateCase teamCase) {
        bonusActivateCase = teamCase;
    }

    public void setView(BonusView view) {
        this.view = view;
    }

    public void activateBonus(String code) {
        bonusActivateCase.setParams(code);
        bonusActivateCase.execute(new BonusActivateSubscriber());
    }

    private class BonusActivateSubscriber extends DefaultSubscriber<ApiResponse<Bonus>> {

        @Override
        public void onError(Throwable e) {
            // Default error handling runs first, then the view is told of a connection failure.
            super.onError(e);
            view.onConnectionError();
        }

        @Override
        public void onNext(ApiResponse<Bonus> response) {

            // A non-null but empty error list triggers no view call at all. Only a null error list
            // leads to onBonusModel.
            if (response.getErrors() != null) {
                if (response.getErrors().size() != 0) {
                    view.onError(response.getErrors().get(0).message);
                }
            } else
                view.onBonusModel(ModelUtils.transform(response.getResult()));
        }
    }
}
