/*
 * Fetches the game rules and shows them on a RulesView. getRules executes the case with a new
 * subscriber. onNext maps the response result through RulesModelDataMapper. Any failure is
 * reported as onInnerError, with no logging and no cause passed on. The view must be set before a
 * callback fires, since both callbacks use it directly.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Rules;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.RulesCase;
import today.kixx.presentation.mapper.RulesModelDataMapper;
import today.kixx.presentation.view.RulesView;

public class RulesPresenter {

    private final RulesCase rulesCase;
    private final RulesModelDataMapper mapper;

    public RulesPresenter(RulesCase rulesCase,
                          RulesModelDataMapper mapper) {
        this.rulesCase = rulesCase;
        this.mapper = mapper;
    }

    private RulesView view;

    public void setView(RulesView view) {
        this.view = view;
    }

    public void getRules() {
        rulesCase.execute(new RulesSubscriber());
    }

    private class RulesSubscriber extends DefaultSubscriber<ApiResponse<Rules>> {

        @Override
        public void onError(Throwable e) {
            view.onInnerError();
        }

        @Override
        public void onNext(ApiResponse<Rules> rulesApiResponse) {
            view.onRules(mapper.transform(rulesApiResponse.getResult()));
        }
    }
}
