/*
 * Lists the user's past leagues and opens one on tap. onCreate injects the UserLeaguesPresenter
 * through a LeagueComponent. onViewCreated styles the host toolbar, builds the request options,
 * asks the presenter for the first page and sets up a paging adapter whose endless listener
 * requests further pages with the same options. The presenter answers through onUserLeagueList or
 * onUserLeagueListConnectionError, which fill the adapter or show empty and retry states through
 * ConnectionUtils.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.presenter.UserLeaguesPresenter;
import today.kixx.presentation.view.UserLeagueListView;
import today.kixx.presentation.view.activities.HistoryLeagueActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.adapters.HistoryListAdapter;
import today.kixx.presentation.view.adapters.callback.HistoryTeamCallback;
import today.kixx.presentation.view.holders.HistoryTeamHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class HistoryFragment extends BaseFragment implements UserLeagueListView {

    @BindView(R.id.rvTeams)
    RecyclerView rvTeams;

    @BindView(R.id.ltContainer)
    ViewGroup ltContainer;

    private HistoryListAdapter adapter;
    private ConnectionUtils utils;
    /**
     * Request filters shared by the first load, paging and retry; they are set in onViewCreated
     * before any request is made.
     */
    Map<String, String> option;

    @Inject
    UserLeaguesPresenter userLeaguesPresenter;

    /**
     * Retry hides the error state, then restarts from page 0 with a page size of 20.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            utils.hide();
            userLeaguesPresenter.getUserLeagues(20, 0, option);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragm_history, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before onViewCreated uses userLeaguesPresenter.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
        leagueComponent.inject(this);

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The host activity is cast to LeagueListActivity below, so this fragment must be shown
        // inside one.
        super.onViewCreated(view, savedInstanceState);
      ((LeagueListActivity) getActivity()).getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPurple));
        if (((LeagueListActivity) getActivity()).getToolbar() != null) {
         ((LeagueListActivity) getActivity()).getToolbar().setTitle(R.string.history_simple);
            // The status bar color can only be set from Lollipop on; the added flag lets the
            // window draw the bar background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPurple));
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        utils = new ConnectionUtils(ltContainer);
        option = new HashMap<>();
        // The status values 3, 4 and 5 and the sort key go with every request that uses option.
        option.put("status", "3,4,5");
        option.put("sort", "-start");
        // The view is set before the first request so the presenter has a target for its callback.
        userLeaguesPresenter.setView(this);
        userLeaguesPresenter.getUserLeagues(getActivity().getResources()
                .getInteger(R.integer.count_comands_history), 0, option);
        adapter = new HistoryListAdapter.Builder(getActivity(), rvTeams)
                .setEndlessListener(new EndlessListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        userLeaguesPresenter.getUserLeagues(getActivity().getResources()
                                .getInteger(R.integer.count_comands_history), page, option);
                    }
                })
                .withProgress(true)
                .callback(new HistoryTeamCallback() {
                    @Override
                    public void onClick(HistoryTeamHolder holder) {
                        super.onClick(holder);
                        Intent intent = new Intent(getActivity(), HistoryLeagueActivity.class);
                        // holder.getAdapterPosition() maps the tapped row to its league in the
                        // adapter, and that league's id goes to HistoryLeagueActivity under
                        // LeagueActivity.LEAGUE_ID.
                        intent.putExtra(LeagueActivity.LEAGUE_ID,
                                adapter.getItem(holder.getAdapterPosition()).id);
                        startActivity(intent);
                    }
                })
                .build();
        // setHasFixedSize tells the RecyclerView that changes to its items do not alter its own
        // size.
        rvTeams.setHasFixedSize(true);
        rvTeams.setLayoutManager(mLayoutManager);
        rvTeams.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, not just the first time it is shown.
        onAnalyticsScreen();
    }

    @Override
    public void onUserLeagueList(List<LeagueModel> leagueList, int total, int spec) {
        utils.hide();
        // The empty state appears only when the page is empty and the total is 0; an empty page
        // with a nonzero total still goes to the adapter.
        if (leagueList.isEmpty() && total == 0) {
            utils.empty();
            adapter.hideProgress();
        } else {
            // Sorts this page by finish, latest first: finish values 200 and 100 compare as 100 -
            // 200 < 0, so 200 comes first. Only the received page is sorted; earlier pages keep
            // their place.
            Collections.sort(leagueList, (lhs, rhs) -> (int)(rhs.finish - lhs.finish));
            adapter.addItems(leagueList, false, total, spec);
        }
    }

    @Override
    public void onUserLeagueListConnectionError() {
        // When the progress row is showing and the adapter holds more than one item, the retry
        // view comes from part; otherwise it comes from full. Progress is hidden in both cases.
        if (adapter.isShowProgress() && adapter.getItemCount() > 1) {
            utils.part(onRetryListener);
        } else {
            utils.full(onRetryListener);
        }
        adapter.hideProgress();
    }

    @Override
    public void onAnalyticsScreen() {
        // Sends the lower-cased name of the HISTORY screen.
        AnalyticsNew.screen(ScreenAnalyticsModel.Screen.HISTORY.toString().toLowerCase());
    }

}
