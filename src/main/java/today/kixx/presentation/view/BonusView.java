/*
 * Delivers a BonusModel, or one of the failure callbacks inherited from ErrorView.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.BonusModel;

public interface BonusView extends ErrorView {
    void onBonusModel(BonusModel bonusModel);
}
