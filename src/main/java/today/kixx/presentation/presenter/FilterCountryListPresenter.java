/*
 * Loads a page of countries for a filter screen and passes the mapped list to a
 * GetCountryListView. getCountryList forwards the page size, position and option map to the use
 * case and starts it with a new subscriber. unssubscribe stops the request but keeps the view, so
 * a later getCountryList call can still deliver to it. destroy also clears the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Country;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.FilterCountryListCase;
import today.kixx.presentation.mapper.SettingsModelDataMapper;
import today.kixx.presentation.view.GetCountryListView;

public class FilterCountryListPresenter {

    private final FilterCountryListCase filterCountryListCase;
    private final SettingsModelDataMapper mapper;
    private GetCountryListView view;

    public FilterCountryListPresenter(FilterCountryListCase filterTournamentListCase, SettingsModelDataMapper mapper) {
        this.filterCountryListCase = filterTournamentListCase;
        this.mapper = mapper;
    }

    public void setView(GetCountryListView view) {
        this.view = view;
    }

    public void unssubscribe() {
        filterCountryListCase.unsubscribe();
    }

    public void destroy() {
        filterCountryListCase.unsubscribe();
        this.view = null;
    }

    public void getCountryList(int pageSize, int position, HashMap<String, String> options) {
        filterCountryListCase.setParams(pageSize, position, options);
        filterCountryListCase.execute(new FilterCountryListSubscriber());
    }

    private final class FilterCountryListSubscriber extends DefaultSubscriber<ApiResponse<List<Country>>> {

        @Override
        public void onError(Throwable e) {
            // Errors are only logged; the view receives no error callback.
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<Country>> apiResponse) {
            // The mapper converts the whole response, and the view receives only its result list.
            view.onCountryList(mapper.transformCountryListResponce(apiResponse).getResult());
        }

    }
}
