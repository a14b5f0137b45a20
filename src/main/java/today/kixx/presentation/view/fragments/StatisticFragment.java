/*
 * Shows a statistics screen that combines two lists in one RecyclerView: leagues returned by
 * UserLeaguesPresenter with a fixed filter, and players from LuckyPlayerListPresenter. onCreate
 * injects both presenters through two Dagger components. onViewCreated builds the filter, binds
 * the presenters, starts both requests and sets up StatisticListAdapter with a progress row and a
 * header. Each list arrives through its own view callback, and a failure of either request shows a
 * full retry overlay that reissues both. The view binding is released in onDestroyView and the
 * presenters in onDestroy.
 */
package today.kixx.presentation.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.DaggerPlayerComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.di.components.PlayerComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.presenter.LuckyPlayerListPresenter;
import today.kixx.presentation.presenter.UserLeaguesPresenter;
import today.kixx.presentation.view.LuckyPlayersView;
import today.kixx.presentation.view.UserLeagueListView;
import today.kixx.presentation.view.adapters.StatisticListAdapter;
import today.kixx.presentation.view.adapters.callback.TransactionCallback;
import today.kixx.presentation.view.ui.LuckyItemDecoration;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class StatisticFragment extends BaseFragment implements LuckyPlayersView,UserLeagueListView {

    /**
     * Both presenters are filled by the inject calls in onCreate; they are package-private for the
     * injector.
     */
    @Inject
    UserLeaguesPresenter userLeaguesPresenter;
    @Inject
    LuckyPlayerListPresenter luckyPlayerListPresenter;

    @BindView(R.id.rv_statistic)
    RecyclerView rvStatistic;
    private StatisticListAdapter mStatAdapter;
    @BindView(R.id.llContent)
    ViewGroup llContent;

    /**
     * Filter sent with every league request. It is built in onViewCreated and reused by the retry
     * listener.
     */
    Map<String,String> option;

    private ConnectionUtils utils;

    private Unbinder unbinder;

    /**
     * Retry reissues both requests with the same arguments, even when only one of them failed.
     */
    View.OnClickListener onRetryListenerStats = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            utils.hide();
            userLeaguesPresenter.getUserLeagues(10,0, option);
            luckyPlayerListPresenter.getLuckyPlayerList();
        }
    };
    /**
     * Learns the length of the player section in onPlayerList.
     */
    LuckyItemDecoration decoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistic, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvStatistic and llContent to null, which is why onUserLeagueList checks
        // rvStatistic before using it.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userLeaguesPresenter.destroy();
        luckyPlayerListPresenter.destroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LeagueComponent component = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);

        PlayerComponent playerComponent = DaggerPlayerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        playerComponent.inject(StatisticFragment.this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overlay on llContent that uses the widget_progress layout: full() shows it with a retry
        // action, and hide() removes it.
        utils = new ConnectionUtils(llContent, R.layout.widget_progress);

        // The same string map goes to every getUserLeagues call, including retries.
        option = new HashMap<>();
        option.put("sort", "-finish");
        option.put("status","3");
        option.put("place","1");

        userLeaguesPresenter.setView(this);
        userLeaguesPresenter.getUserLeagues(10,0, option);
        luckyPlayerListPresenter.setView(this);
        luckyPlayerListPresenter.getLuckyPlayerList();

        LinearLayoutManager managerStatistic = new LinearLayoutManager(getActivity());
        // Auto-measure lets the layout manager size the list from its items.
        managerStatistic.setAutoMeasureEnabled(true);
        rvStatistic.setLayoutManager(managerStatistic);

        mStatAdapter = new StatisticListAdapter.Builder(getActivity())
                .withProgress()
                .withHeader()
                .callback(new TransactionCallback() {}).build();

        rvStatistic.setAdapter(mStatAdapter);
        // Created with no second-section length; onPlayerList supplies it.
        decoration = new LuckyItemDecoration(getActivity(), null);
        rvStatistic.addItemDecoration(decoration);
        // With a fixed size set, adapter changes do not resize the RecyclerView by themselves, so
        // onUserLeagueList calls requestLayout after adding items.
        rvStatistic.setHasFixedSize(true);
    }

    @Override
    public void onUserLeagueList(List<LeagueModel> transactions, int total, int page) {
        // Clears any retry overlay and the progress row, then adds the leagues together with their
        // total count.
        utils.hide();
        mStatAdapter.hideProgress();
        mStatAdapter.addLeagueItems(transactions, total);
        if (rvStatistic != null) rvStatistic.requestLayout();
    }

    @Override
    public void onPlayerList(List<PlayerModel> playerModels) {
        // An empty list only removes the progress row. Otherwise, for example with 3 players, the
        // players are added and the decoration is told that the second section has 3 items.
        if (playerModels.isEmpty()) mStatAdapter.hideProgress();
        else {
            mStatAdapter.addPlayerItems(playerModels);
            decoration.setSecondSectionLength(playerModels.size());
        }
    }

    @Override
    public void onPlayerListConnectionError() {
        // Both error callbacks show the same message and the full retry overlay.
        message(getString(R.string.number_connection_error));
        utils.full(onRetryListenerStats);
    }

    @Override
    public void onUserLeagueListConnectionError() {
        message(getString(R.string.number_connection_error));
        utils.full(onRetryListenerStats);
    }

    @Override
    public void onAnalyticsScreen() {
        // Posted to a Handler on the calling thread's looper, so the screen event is sent after
        // the current work finishes.
        new Handler().post(() -> AnalyticsNew.screen(getScreenAnalytics()));
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // Analytics from this fragment report the PROFILE_STATS screen.
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.PROFILE_STATS);
    }
}
