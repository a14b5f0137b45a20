/*
 * Shows a league's news as a paged list with load-more, link opening and error retry. onCreate
 * injects the presenter and reads the league id. onViewCreated wires an endless-scroll listener to
 * the layout manager, builds the adapter, requests page 0 and creates the connection helper over
 * ltContainer. Results return through onLeagueNews, which appends items or an empty-state row.
 * Failures return through onLeagueNewsConnectionError, which shows an error view whose retry
 * re-requests the page stored in page, and the helper's snackbar follows the fragment's
 * visibility.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.net.Uri;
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

import java.util.List;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel.Screen;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.LeagueNewsModel;
import today.kixx.presentation.presenter.LeagueNewsPresenter;
import today.kixx.presentation.view.LeagueNewsView;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.adapters.LeagueNewsListAdapter;
import today.kixx.presentation.view.adapters.callback.LeagueNewsCallback;
import today.kixx.presentation.view.holders.LeagueNewsHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.DividerItemListDecoration;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class LeagueNewsFragment extends BaseFragment implements LeagueNewsView {
    /**
     * Set only from the LEAGUE_ID argument; stays zero when that key is absent.
     */
    private int leagueId;

    @BindView(R.id.rvNews)
    RecyclerView rvNews;

    @BindView(R.id.ltContainer)
    ViewGroup ltContainer;

    LeagueNewsListAdapter mAdapter;

    @Inject
    LeagueNewsPresenter leagueNewsPresenter;

    /**
     * Shared by the endless listener and the RecyclerView, so the listener measures the same list
     * it scrolls.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Last page number requested by the endless listener; retries reuse it, so before any
     * load-more they reload page 0.
     */
    int page = 0;
    private ConnectionUtils utils;

    public static LeagueNewsFragment newInstance(int leagueId) {
        Bundle args = new Bundle();
        args.putInt(LeagueActivity.LEAGUE_ID, leagueId);

        LeagueNewsFragment fragment = new LeagueNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_news, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
        leagueComponent.inject(this);
        // inject must run first, because the presenter field is null until then.
        leagueNewsPresenter.setView(this);

        if(getArguments() != null) {
            if(getArguments().containsKey(LeagueActivity.LEAGUE_ID)) leagueId = getArguments().getInt(LeagueActivity.LEAGUE_ID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getActivity());

        mAdapter = new LeagueNewsListAdapter.Builder(getActivity(), rvNews)
                .setEndlessListener(new EndlessListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page) {
                        // Recording the page before the request lets onRetryListener repeat
                        // exactly this page if it fails.
                        LeagueNewsFragment.this.page = page;

                        leagueNewsPresenter.getLeagueNews(
                                leagueId,
                                getActivity().getResources().getInteger(R.integer.cell_count),
                                page
                        );
                    }
                })
                .withProgress(true)
                .callback(new LeagueNewsCallback() {
                    @Override
                    public void onClick(LeagueNewsHolder viewHolder) {
                        super.onClick(viewHolder);
                    }

                    @Override
                    public void onLinkClick(LeagueNewsHolder viewHolder) {
                        // The holder's current adapter position maps the click back to its news
                        // item, whose link is opened by any app that handles ACTION_VIEW for that
                        // URI.
                        LeagueNewsModel nd = mAdapter.getItem(viewHolder.getAdapterPosition());
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(nd.link));
                        startActivity(browserIntent);
                    }

                })
                .build();

        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(mAdapter);
        rvNews.addItemDecoration(new DividerItemListDecoration(getActivity(), 8, 8));

        // The first page is fetched here as page 0, with the same count the load-more path passes.
        leagueNewsPresenter.getLeagueNews(leagueId, getActivity().getResources().getInteger(R.integer.cell_count), 0);

        // Built last, after the views are bound, because it wraps ltContainer.
        utils = new ConnectionUtils(ltContainer, 2131427453, 2131427457, 2131755506);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onViewCreated, while utils is still null, hence
        // the check.
        if(utils != null)
            utils.setSnackbarVisibility(isVisibleToUser);
    }

    @Override
    public void onLeagueNews(List<LeagueNewsModel> leagueNewsList) {
        // Every reply ends the loading state, whether or not it brings items.
        mAdapter.hideProgress();
        // An empty result adds an empty-state item when no news is listed yet.
        if (leagueNewsList.size() != 0)
            mAdapter.addItems(leagueNewsList);
        else if (mAdapter.getItemCount() == 0)
            mAdapter.addLeagueNewsEmptyItem();
        // setHasFixedSize(true) stops content changes from resizing the list, so a new layout pass
        // is asked for here.
        rvNews.requestLayout();

        // For example, with progress still reported and 5 items listed, empty() runs; with a
        // single item it does not.
        if (mAdapter.isShowProgress() && mAdapter.getItemCount() > 1) utils.empty();
    }

    @Override
    public void onLeagueNewsConnectionError() {
        mAdapter.hideProgress();

        // Partial error view when some items are already shown, full-screen otherwise
        if (mAdapter.getItemCount() > 1)
            utils.part(onRetryListener);
        else
            utils.full(onRetryListener);
    }

    // Reloads the page that failed to load
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The error view is hidden and progress shown before the request, so the list looks
            // busy again while the stored page reloads.
            utils.hide();
            mAdapter.showProgress();
            leagueNewsPresenter.getLeagueNews(
                    leagueId,
                    LeagueNewsFragment.this.getActivity().getResources().getInteger(R.integer.cell_count),
                    page);
        }
    };

    @Override
    public void onAnalyticsScreen() {
        final Handler handler = new Handler();
        // Posting defers the report to a later pass of the calling thread's looper.
        handler.post(() -> AnalyticsNew.screen(getScreenAnalytics()));
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        Screen screen = Screen.GAME_NEWS;
        // For example, leagueId 42 tags the news screen with id 42; zero or below leaves the id
        // untouched.
        if(leagueId > 0) screen.id = leagueId;
        return new ScreenAnalyticsModel(screen);
    }
}
