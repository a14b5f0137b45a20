/*
 * Loads a page of teams for a filter screen and hands the mapped list to a GetTeamListView.
 * getTeamList sets page size, position and options on the use case and executes it with a new
 * subscriber. unssubscribe cancels the request and leaves the view attached, while destroy cancels
 * the request and detaches the view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Team;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.FilterTeamListCase;
import today.kixx.presentation.mapper.SettingsModelDataMapper;
import today.kixx.presentation.view.GetTeamListView;

public class FilterTeamListPresenter {

    private final FilterTeamListCase filterTeamListCase;
    private final SettingsModelDataMapper mapper;
    private GetTeamListView view;

    public FilterTeamListPresenter(FilterTeamListCase filterTournamentListCase, SettingsModelDataMapper mapper) {
        this.filterTeamListCase = filterTournamentListCase;
        this.mapper = mapper;
    }

    public void setView(GetTeamListView view) {
        this.view = view;
    }

    public void unssubscribe() {
        filterTeamListCase.unsubscribe();
    }

    public void destroy() {
        filterTeamListCase.unsubscribe();
        this.view = null;
    }

    public void getTeamList(int pageSize, int position, HashMap<String, String> options) {
        filterTeamListCase.setParams(pageSize, position, options);
        filterTeamListCase.execute(new FilterCountryListSubscriber());
    }

    /**
     * Receives the team list response from the use case and forwards the mapped teams.
     */
    private final class FilterCountryListSubscriber extends DefaultSubscriber<ApiResponse<List<Team>>> {

        @Override
        public void onError(Throwable e) {
            // The error is logged without the "Error" tag the other presenters use, and the view
            // is not notified.
            Timber.e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<Team>> apiResponse) {
            view.onTeamList(mapper.transformTeamListResponce(apiResponse).getResult());
        }

    }
}
