/*
 * Shows a list of recommended leagues during the onboarding tour and lets the user enter one.
 * onCreate injects both presenters through a LeagueComponent. onViewCreated binds the presenters
 * to this view, requests the leagues with the filter from getFilter and builds the adapter.
 * Tapping a row asks EnterLeaguePresenter to enter that league and puts the row into a progress
 * state. The presenter answers through onEnterLeague, onEnterLeagueConnectionError or
 * onServerError, and each of these clears that flag and redraws the row by league id.
 * LeagueListPresenter answers through onLeagueList or onConnectionError, and the retry listener
 * repeats the same request from an empty list.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeagueListPresenter;
import today.kixx.presentation.view.EnterLeagueView;
import today.kixx.presentation.view.LeagueListView;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.SignupActivity;
import today.kixx.presentation.view.adapters.TourLeagueListAdapter;
import today.kixx.presentation.view.adapters.callback.TourLeagueCallback;
import today.kixx.presentation.view.holders.TourLeagueHolder;
import today.kixx.presentation.view.ui.PlayerItemDecoration;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.utils.ConnectionUtils;
import today.kixx.presentation.view.utils.SPUtils;

public class TourLeagueListFragment extends BaseFragment implements EnterLeagueView, LeagueListView {

    @BindView(R.id.rv_leagues) RecyclerView rvLeagues;
    @BindView(R.id.lt) LinearLayout ltContainer;

    TourLeagueListAdapter mAdapter;
    private SPUtils preference;
    /**
     * Filter map built by getFilter in onViewCreated and reused unchanged by onRetryListener, so a
     * retry asks for the same leagues as the first load.
     */
    private HashMap<String, String> mOption;

    @Inject EnterLeaguePresenter enterLeaguePresenter;
    @Inject LeagueListPresenter leagueListPresenter;

    public TourLeagueListFragment() {
        // Required empty public constructor
    }

    /**
     * Created in onViewCreated around ltContainer; its hide, empty, part and full calls switch the
     * status shown over the list in onLeagueList, onConnectionError and the retry listener.
     */
    private ConnectionUtils utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tour_league_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the two presenters injected in onCreate and bound with setView in
        // onViewCreated.
        enterLeaguePresenter.destroy();
        leagueListPresenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run here, before onViewCreated calls setView on the presenters; until
        // inject runs, both presenter fields are null.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        leagueComponent.inject(this);
        preference = new SPUtils(getActivity());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity());

        leagueListPresenter.setView(this);
        enterLeaguePresenter.setView(this);

        utils = new ConnectionUtils(ltContainer);
        mOption = getFilter();

        // The arguments 3, 0 and mOption are repeated exactly by onRetryListener.
        leagueListPresenter.getLeagueList(3, 0, mOption);

        // withProgress(true) starts the list with its loading state on, which onConnectionError
        // checks through isShowProgress before showing any error.
        mAdapter = new TourLeagueListAdapter.Builder(getActivity(), rvLeagues)
                .withProgress(true)
                .callback(new TourLeagueCallback() {
                    @Override
                    public void onClick(TourLeagueHolder holder) {
                        super.onClick(holder);
                        // The tapped row's league goes to the presenter; its isProgress flag is
                        // then set and the row redrawn so it shows loading until one of the enter
                        // callbacks clears the flag and redraws by id.
                        enterLeaguePresenter.enter(mAdapter.getItem(holder.getAdapterPosition()));
                        mAdapter.getItem(holder.getAdapterPosition()).isProgress = true;
                        mAdapter.updateHolder(holder.getAdapterPosition());
                    }
                }).build();
        rvLeagues.setLayoutManager(mLayoutManager);

        rvLeagues.addItemDecoration(new PlayerItemDecoration());
        rvLeagues.setAdapter(mAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the CompleteTeamActivity started with request code 2. If getCurrentUser
        // is still null, the user is sent to SignupActivity, isEmailDialogShow is set and the host
        // activity finishes.
        if (requestCode == 2 && App.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(getActivity(), SignupActivity.class));
            App.getInstance().isEmailDialogShow = true;
            getActivity().finish();
        }

    }

    /**
     * Builds a fresh map on each call and also stores it in mOption, so the returned map and the
     * field are the same object.
     */
    public HashMap<String, String> getFilter() {
        mOption = new HashMap<>();

        mOption.put("status", "1");
        mOption.put("sort", "start");
        mOption.put("recommended", "true");
        mOption.put("default_in_tournament", "1");

        return mOption;
    }

    @Override
    public void onEnterLeague(FantasyTeamModel fantasyTeamModel, LeagueModel leagueModel) {
        // Saves the tour step STEP_1 in preferences before leaving the list for team setup.
        preference.setTour(TourGuide.STEP.STEP_1);
        Intent intent = new Intent(getActivity(), CompleteTeamActivity.class);
        intent.putExtra("arg_fantasy_team", fantasyTeamModel);
        intent.putExtra("arg_team", leagueModel);
        intent.putExtra("arg_tour", true);
        // The row is found again by league id, not by the adapter position used at tap time.
        leagueModel.isProgress = false;
        mAdapter.updateHolderById(leagueModel.id);
        // CompleteTeamActivity is started only while getCurrentUser returns null. Its result arrives in
        // onActivityResult with code 2.
        if(App.getInstance().getCurrentUser() == null) {
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onEnterLeagueConnectionError(LeagueModel leagueModel) {
        message(getString(R.string.connection_error));
        leagueModel.isProgress = false;
        mAdapter.updateHolderById(leagueModel.id);
    }

    @Override
    public void onServerError(ErrorApiResponse body, LeagueModel leagueModel) {
        // body is read without a null check, so the presenter must pass a non-null error response.
        Toast.makeText(getActivity(), body.message, Toast.LENGTH_LONG).show();
        leagueModel.isProgress = false;
        mAdapter.updateHolderById(leagueModel.id);
    }

    @Override
    public void onLeagueList(List<LeagueModel> leagueList, int total) {
        utils.hide();
        // Only an empty page together with total 0 means there are no leagues: the loading row
        // goes, the empty state shows and the fragment leaves through the activity's back press.
        // An empty page with a non-zero total still goes to addItems.
        if (leagueList.isEmpty() && total == 0) {
            mAdapter.hideProgress();
            utils.empty();
            getActivity().onBackPressed();
        } else {
            mAdapter.addItems(leagueList, total);
        }
    }

    @Override
    public void onConnectionError() {
        // Errors are shown only while the loading state is on. With more than one item a partial
        // error is shown and loading stays on; otherwise the full-screen error is shown and
        // loading is hidden.
        if (mAdapter.isShowProgress()) {
            if (mAdapter.getItemCount() > 1) {
                utils.part(onRetryListener);
            } else {
                utils.full(onRetryListener);
                mAdapter.hideProgress();
            }
        }
    }



    /**
     * Clears the status view and every row, then repeats the first request with the stored
     * mOption.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            utils.hide();
            mAdapter.removeItems();
            leagueListPresenter.getLeagueList(3, 0, mOption);
        }
    };
}
