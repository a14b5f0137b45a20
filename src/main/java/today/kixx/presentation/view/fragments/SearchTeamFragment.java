/*
 * Shows a searchable, paged list of teams and returns the team the user taps to the calling
 * activity as its result. onCreate injects the presenter, makes this fragment its view and asks at
 * once for page 0. onViewCreated then builds the adapter, whose endless-scroll listener asks for
 * later pages. Every request sends the same option map, which onTextChanged rewrites to a single
 * name filter before restarting at page 0. Results arrive in onTeamList, which appends them and
 * switches between the list and the empty state.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import today.kixx.R;
import today.kixx.presentation.di.components.DaggerSettingsComponent;
import today.kixx.presentation.di.components.SettingsComponent;
import today.kixx.presentation.model.TeamModel;
import today.kixx.presentation.presenter.FilterTeamListPresenter;
import today.kixx.presentation.view.GetTeamListView;
import today.kixx.presentation.view.adapters.TeamListAdapter;
import today.kixx.presentation.view.adapters.callback.SearchCallback;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class SearchTeamFragment extends BaseFragment implements GetTeamListView , SearchViewFragment{

    @Inject FilterTeamListPresenter filterTeamListPresenter;
    @BindView(R.id.rvPlayer) RecyclerView rvPlayer;
    @BindView(R.id.ltContainer) FrameLayout ltContainer;

    /**
     * Overlay helper on ltContainer for the empty and no-connection states; it is created in
     * onViewCreated, so it is null before then.
     */
    private ConnectionUtils utils;
    /**
     * Null until onViewCreated builds it, which is why the progress and removal callbacks test it
     * for null.
     */
    private TeamListAdapter mAdapter;

    /**
     * Filter map sent with every team request: the first load, paging, retry and each new query.
     * It starts empty, so the first load is unfiltered, and only onTextChanged changes it.
     */
    private HashMap<String, String> option = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        SettingsComponent playerComponent = DaggerSettingsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        playerComponent.inject(this);

        // setView comes before getTeamList so the presenter already has this fragment as its view
        // when it reports the first page.
        filterTeamListPresenter.setView(this);
        filterTeamListPresenter.getTeamList(getResources().getInteger(R.integer.team_search), 0, option);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released when the fragment itself is destroyed, not when only its view
        // is torn down.
        filterTeamListPresenter.destroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        utils = new ConnectionUtils(ltContainer, 2131427450, R.layout.layout_no_internet, 2131755508);

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mAdapter = new TeamListAdapter.Builder(getActivity(), rvPlayer).callback(new SearchCallback() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder) {
                super.onClick(holder);

                // The activity's own launching intent is reused as the result, with the tapped
                // team added under "search_for_team" and returned with RESULT_OK.
                Intent intent = getActivity().getIntent();
                intent.putExtra("search_for_team",
                        mAdapter.getItem(holder.getAdapterPosition()));

                getActivity().setResult(Activity.RESULT_OK, intent);

                getActivity().finish();
            }
        }).setEndlessListener(new EndlessListener(manager) {
            @Override
            public void onLoadMore(int page) {
                // Later pages reuse the current option map, so scrolling keeps the active name
                // filter.
                filterTeamListPresenter
                        .getTeamList(getResources().getInteger(R.integer.team_search), page, option);
            }
        }).withProgress(true).build();

        // Progress support is enabled in the builder but hidden at once, so the list starts
        // without an indicator until onShowProgress or a new query shows it.
        mAdapter.hideProgress();
        rvPlayer.setLayoutManager(manager);
        rvPlayer.setHasFixedSize(true);
        rvPlayer.setAdapter(mAdapter);
    }

    @Override
    public void onShowProgress() {
        // Shows progress only when the adapter exists and is not already showing it.
        if (mAdapter != null && !mAdapter.isShowProgress()) {
            mAdapter.showProgress();
        }
    }

    @Override
    public void onRemoveItems() {
        if (mAdapter != null) {
            // Clears only when items remain: with progress showing the count must be above 1,
            // otherwise above 0. In both cases progress is shown again after clearing.
            if (mAdapter.isShowProgress()) {
                if (mAdapter.getItemCount() > 1) {
                    mAdapter.removeItems();
                    mAdapter.showProgress();
                }
            } else {
                if (mAdapter.getItemCount() > 0) {
                    mAdapter.removeItems();
                    mAdapter.showProgress();
                }
            }
        }
    }

    @Override
    public void onTextChanged(String query) {
        // Drops any pending request through unssubscribe, then clears the list and the old filter
        // before asking for page 0 of the new query. For example, the query "ars" leaves option as
        // {name=ars}.
        utils.hide();
        filterTeamListPresenter.unssubscribe();

        mAdapter.removeItems();
        mAdapter.showProgress();
        option.clear();

        option.put("name", query);
        filterTeamListPresenter.getTeamList(getResources().getInteger(R.integer.team_search),0, option);
    }

    @Override
    public void onTeamList(List<TeamModel> teamList) {
        mAdapter.addItems(teamList);
        // The count is taken after appending, so an empty page that follows earlier results keeps
        // the list visible; only a fully empty list shows the empty state. INVISIBLE keeps the
        // list's layout space.
        if(mAdapter.getItemCount() == 0) {
            utils.empty();
            rvPlayer.setVisibility(View.INVISIBLE);
        }else {
            utils.hide();
            rvPlayer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Retry hides the overlay and reloads page 0 with the current filter.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            utils.hide();
            filterTeamListPresenter.getTeamList(getResources().getInteger(R.integer.team_search),0, option);
        }
    };
}
