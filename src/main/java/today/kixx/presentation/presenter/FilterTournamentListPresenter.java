/*
 * Fetches the tournaments offered as filters and passes the mapped list to a
 * FilterTournamentListView. Unlike the other list presenters, getTournamentList sets no parameters
 * before executing the use case, so no paging or options are supplied from here.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FilterTournament;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.FilterTournamentListCase;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.view.FilterTournamentListView;

public class FilterTournamentListPresenter {

    private final FilterTournamentListCase filterTournamentListCase;
    private final LeagueModelDataMapper mapper;
    private FilterTournamentListView view;

    public FilterTournamentListPresenter(FilterTournamentListCase filterTournamentListCase,
                                         LeagueModelDataMapper mapper) {
        this.filterTournamentListCase = filterTournamentListCase;
        this.mapper = mapper;
    }

    public void setView(FilterTournamentListView view) {
        this.view = view;
    }

    public void getTournamentList() {
        filterTournamentListCase.execute(new FilterTournamentListSubscriber());
    }

    private final class FilterTournamentListSubscriber extends DefaultSubscriber<ApiResponse<List<FilterTournament>>> {

        @Override
        public void onError(Throwable e) {
            // Failures are only logged under the "Error" tag; the view gets no callback.
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<FilterTournament>> apiResponse) {
            // transformFilterTournamentList maps the full response, and only its result list
            // reaches the view.
            view.onFilterTournamentList(mapper.transformFilterTournamentList(apiResponse).getResult());
        }

    }
}
