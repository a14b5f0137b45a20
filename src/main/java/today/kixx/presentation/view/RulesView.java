/*
 * Delivers a RulesModel, or signals an inner error with no details.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.RulesModel;

public interface RulesView {
    void onInnerError();

    void onRules(RulesModel rules);
}
