/*
 * Shows one league's matches in a vertical list. onCreate builds the league injection component,
 * injects the presenter, registers this fragment as its view and then resolves the league id from
 * the arguments. onViewCreated builds the adapter and asks the presenter for the league, whose
 * reply arrives through onLeague or onLeagueConnectionError. The list adapter is detached in
 * onDestroyView, and the presenter is released later in onDestroy.
 */
package today.kixx.presentation.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel.Screen;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.view.LeagueView;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.adapters.LeagueMatchListAdapter;

public class LeagueMatchesFragment extends BaseFragment implements LeagueView {
    /**
     * Zero until resolved from the arguments; getScreenAnalytics treats zero and below as no id.
     */
    private int leagueId;

    @BindView(R.id.rvMatches)
    RecyclerView rvMatches;

    LeagueMatchListAdapter mAdapter;
    @Inject
    LeaguePresenter leaguePresenter;

    public static LeagueMatchesFragment newInstance(LeagueModel leagueModel) {
        Bundle args = new Bundle();
        args.putParcelable(LeagueActivity.LEAGUE_MODEL, leagueModel);

        LeagueMatchesFragment fragment = new LeagueMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_matches, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, since leaguePresenter stays null until inject fills
        // it.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
        leagueComponent.inject(this);
        leaguePresenter.setView(this);

        // Both keys are checked, and a non-null model's id wins over LEAGUE_ID; newInstance
        // supplies only the model.
        if(getArguments() != null) {
            if(getArguments().containsKey(LeagueActivity.LEAGUE_ID)) leagueId = getArguments().getInt(LeagueActivity.LEAGUE_ID);
            if(getArguments().containsKey(LeagueActivity.LEAGUE_MODEL)) {
                LeagueModel leagueModel = getArguments().getParcelable(LeagueActivity.LEAGUE_MODEL);
                if(leagueModel != null) leagueId = leagueModel.id;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new LeagueMatchListAdapter.Builder(getActivity(), rvMatches)
                .build();

        rvMatches.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvMatches.setLayoutManager(layoutManager);
        rvMatches.setAdapter(mAdapter);

        // The request is made only after the adapter exists, because onLeague appends the league's
        // matches to mAdapter.
        leaguePresenter.getLeague(leagueId);
    }

    @Override
    public void onDestroyView() {
        // Recycles every row, which cancels its countdown.
        rvMatches.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        leaguePresenter.destroy();
    }

    @Override
    public void onLeague(LeagueModel league) {
        Timber.tag("Result").d(league.toString());

        // Appends to whatever the adapter already holds rather than replacing it.
        mAdapter.addItems(league.matches);
    }

    @Override
    public void onLeagueConnectionError() {
        message(getString(R.string.server_connection_error));
    }

    @Override
    public void onAnalyticsScreen() {
        final Handler handler = new Handler();
        // Handler() binds to the calling thread's looper, so the report runs on a later pass of
        // that loop instead of inside this call.
        handler.post(() -> AnalyticsNew.screen(getScreenAnalytics()));
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        Screen screen = Screen.GAME_MATCHES;
        // For example, leagueId 42 tags the screen with id 42; with leagueId 0 the id is left
        // untouched.
        if(leagueId > 0) screen.id = leagueId;
        return new ScreenAnalyticsModel(screen);
    }
}
