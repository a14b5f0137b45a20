/*
 * Shows a league's matches so the user can pick a team, and returns the choice to the calling
 * activity as a result. newInstance stores the league id and colour in arguments, and onCreate
 * reads them and injects the presenter. onViewCreated resets paging, asks for page 0 and builds an
 * adapter with header and progress rows. onMatchList keeps requesting pages until it has them all,
 * then hands the full list to the adapter once. A click on the header returns only a name; a click
 * on a match returns the home or away team's id and name, then finishes the activity.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.presentation.di.components.DaggerMatchComponent;
import today.kixx.presentation.di.components.MatchComponent;
import today.kixx.presentation.model.MatchModel;
import today.kixx.presentation.model.TeamModel;
import today.kixx.presentation.presenter.MatchListPresenter;
import today.kixx.presentation.view.MatchListView;
import today.kixx.presentation.view.adapters.MatchListAdapter;
import today.kixx.presentation.view.adapters.callback.MatchCallback;

public class MatchListFragment extends BaseFragment implements MatchListView {

    @Inject
    MatchListPresenter matchListPresenter;

    @BindView(R.id.rv_match)
    RecyclerView rvMatch;

    private MatchListAdapter mAdapter;

    private String mColor;

    private int mLeagueId;

    /**
     * Matches collected across page replies; cleared in onViewCreated so a recreated view does not
     * show duplicates.
     */
    List<MatchModel> allMatches;

    /**
     * Zero-based page requested next; reset with allMatches so paging restarts from the first
     * page.
     */
    private int page = 0;

    public MatchListFragment() {
    }

    public static MatchListFragment newInstance(int leagueId, String color) {
        Bundle args = new Bundle();
        args.putInt("league_id", leagueId);
        args.putString("color", color);
        MatchListFragment fragment = new MatchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131427423, container, false);

        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        allMatches = new ArrayList<>();

        // Without arguments the league id stays 0 and mColor stays null.
        if (getArguments() != null) {

            mLeagueId = getArguments().getInt("league_id");

            mColor = getArguments().getString("color");

        }

        MatchComponent matchComponent = DaggerMatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        matchComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        matchListPresenter.setView(this);

        allMatches.clear();
        page = 0;
        matchListPresenter.getMatchListByLeagueId(mLeagueId, page);

        rvMatch.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvMatch.setAdapter(mAdapter = new MatchListAdapter.Builder(getActivity())
                .setLeagueColor(Color.parseColor(mColor))
                .withHeader(true)
                .withProgress(true)
                .callback(new MatchCallback() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder) {

                        // Position 0 is the header row added by withHeader(true); it returns a
                        // fixed name with no team_id.
                        if (holder.getAdapterPosition() == 0) {

                            getActivity().setResult(Activity.RESULT_OK, new Intent()
                                    .putExtra("team_name", getString(2131755052)));
                            getActivity().finish();

                        } else {

                            MatchModel m = mAdapter.getItem(holder.getAdapterPosition());

                            TeamModel team;

                            // Picks the team on the side marked by isHome: team1 when true, team2
                            // otherwise.
                            if (m.isHome) {
                                team = m.team1;
                            } else {
                                team = m.team2;
                            }

                            getActivity().setResult(Activity.RESULT_OK, new Intent()
                                    .putExtra("team_id", team.id)
                                    .putExtra("team_name", team.name));
                            getActivity().finish();

                        }
                    }
                }).build());

        onAnalyticsScreen();
    }

    /**
     * Each reply adds one page. Nothing shows until the collected count reaches the server's total
     * or a page comes back empty.
     * For example, a total of 45 in pages of 20 takes pages 0, 1 and 2 (20, 40, then 45) before
     * addItems.
     */
    @Override
    public void onMatchList(ApiResponse<List<MatchModel>> response) {
        allMatches.addAll(response.getResult());
        // The empty-page check also stops paging when the server's total is higher than the number
        // of matches it actually returns.
        if (response.getResult().isEmpty() || allMatches.size() >= response.getState().total) {
            mAdapter.addItems(allMatches);
        } else {
            page++;
            matchListPresenter.getMatchListByLeagueId(mLeagueId, page);
        }
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {

        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.GAME_TEAM_SELECT;

        // The league id is set only when positive; otherwise whatever id the screen value already
        // holds stays.
        if (mLeagueId>0) screen.id = mLeagueId;

        return new ScreenAnalyticsModel(screen);
    }
}
