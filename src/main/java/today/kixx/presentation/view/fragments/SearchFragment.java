/*
 * Shows a paged, searchable list of players for one league and lets the host activity build a
 * selection from it. The host activity must implement OnSelectedListener; it owns the selected
 * players, the lock array and the colors, and this fragment reads them back after every change so
 * the adapter always mirrors the host. Players are added or removed either directly from a row or
 * from PlayerActivity, whose result comes back through onActivityResult with request code 2.
 * Requests go through PlayerListPresenter by league id, page size, page and the option filter, and
 * mPage remembers the last requested page so retry can reload it. Screen and add/remove events are
 * reported to AnalyticsNew.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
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
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.LineupAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.DaggerPlayerComponent;
import today.kixx.presentation.di.components.PlayerComponent;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.presenter.PlayerListPresenter;
import today.kixx.presentation.view.PlayerListView;
import today.kixx.presentation.view.activities.PlayerActivity;
import today.kixx.presentation.view.adapters.PlayerListAdapter;
import today.kixx.presentation.view.adapters.callback.PlayerCallback;
import today.kixx.presentation.view.holders.PlayerHolder;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.listeners.OnSelectedListener;
import today.kixx.presentation.view.ui.PlayerItemDecoration;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class SearchFragment extends BaseFragment implements PlayerListView {

    /**
     * Host activity cast in onAttach; every selection change and color lookup goes through it.
     */
    private OnSelectedListener mListener;
    private int mLeagueId;
    private PlayerListAdapter mAdapter;
    private ConnectionUtils utils;
    /**
     * Last requested page: reset to 0 by onTextChanged, set by the scroll listener and reused by
     * retry.
     */
    private int mPage;

    private HashMap<String, String> option = new HashMap<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerListPresenter.destroy();
    }

    /**
     * The league id travels in the arguments bundle under "league_id", so onCreate can read it
     * back after the fragment is recreated.
     */
    public static SearchFragment newInstance(int leagueId) {

        Bundle args = new Bundle();

        args.putInt("league_id", leagueId);

        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @BindView(R.id.rvPlayer)
    RecyclerView rvPlayer;

    @BindView(R.id.ltContainer)
    FrameLayout ltContainer;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the startActivityForResult call in onCardClick.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            boolean isAdd = data.getBooleanExtra("player_add", false);
            if (isAdd) {
                PlayerModel m = data.getParcelableExtra("player_model");
                // Adding skips a player the host already holds, so repeated results do not add
                // duplicates.
                if (!mListener.getSelected().contains(m)) {
                    m.selected = true;
                    mListener.onAdd(m);
                    mAdapter.lock = mListener.getLock();
                    updateIfNeeded(mListener.getLock());
                }
            } else {
                // Removal is applied whether or not the host holds the player.
                PlayerModel m = data.getParcelableExtra("player_model");
                m.selected = false;
                mListener.onRemove(m);
                mAdapter.lock = mListener.getLock();
                updateIfNeeded(mListener.getLock());
            }
        }

    }

    public void onShowProgress() {
        if (mAdapter != null
                && !mAdapter.isShowProgress()) {
            mAdapter.showProgress();
        }
    }

    public void onRemoveItems() {
        if (mAdapter != null) {
            // Both branches clear the list and show progress again; while progress is already
            // shown a count of exactly 1 is left as is, otherwise any count above 0 is cleared.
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

    public void onTextChanged(String query) {
        utils.hide();
        // The pending request is dropped before the list is cleared, then the search restarts from
        // page 0 with only the "search" key in the option map.
        playerListPresenter.unssubscribe();
        mAdapter.removeItems();
        mAdapter.showProgress();
        option.clear();
        option.put("search", query);
        mPage = 0;
        playerListPresenter.getPlayerListByLeagueId(mLeagueId, getResources().getInteger(R.integer.article_limit), 0, option);
    }

    /**
     * Copies the host's lock array and selection into the adapter, then redraws every row, so rows
     * from any page match the host's current state.
     */
    public void updateIfNeeded(SparseBooleanArray lock) {
        if (mAdapter != null) {
            mAdapter.lock = lock;
            mAdapter.onSelectedUpdate(mListener.getSelected());
            mAdapter.onUnSelectedUpdate(mListener.getSelected());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement OnSelectedListener.
        mListener = (OnSelectedListener) context;
    }

    @Inject
    PlayerListPresenter playerListPresenter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Color.parseColor throws IllegalArgumentException when the host returns a string it
        // cannot parse.
        ltContainer.setBackgroundColor(Color.parseColor(mListener.getColor()));

        utils = new ConnectionUtils(
                ltContainer,
                R.layout.connection_error,
                R.layout.empty,
                R.string.empty_info_msg_search
        );

        mAdapter = new PlayerListAdapter.Builder(getActivity())
                .withProgress(true)
                .callback(new PlayerCallback() {
                    @Override
                    public void onCardClick(PlayerHolder holder) {
                        // Opens PlayerActivity for the tapped player with the league, colors and
                        // the row's selected and lock flags; the result arrives in
                        // onActivityResult.
                        startActivityForResult(new Intent(getActivity(), PlayerActivity.class)
                                .putExtra("league_id", mLeagueId)
                                .putExtra("player_id", mAdapter.getItem(holder.getAdapterPosition()).id)
                                .putExtra("color", mListener.getColor())
                                .putExtra("player_selected", mAdapter.getItem(holder.getAdapterPosition()).selected)
                                .putExtra("player_lock", mAdapter.getItem(holder.getAdapterPosition()).lockPlayer)
                                .putExtra("additional_color", mListener.getAdditionalColor()), 2);
                    }

                    @Override
                    public void onAddClick(PlayerHolder holder, int position) {
                        // The row is marked, the host records the player, and the adapter takes
                        // the host's updated lock array before a full redraw, so rows that the new
                        // selection locks change too.
                        mAdapter.getItem(position).selected = true;
                        mListener.onAdd(mAdapter.getItem(position));
                        mAdapter.lock = mListener.getLock();
                        mAdapter.notifyDataSetChanged();
                        AnalyticsNew.event(
                                new EventAnalyticsModel(
                                        new LineupAnalyticsModel(
                                                LineupAnalyticsModel.Lineup.ADD,
                                                mAdapter.getItem(position).id
                                        ),
                                        getScreenAnalytics()
                                )
                        );
                    }

                    @Override
                    public void onUndoClick(PlayerHolder holder, int position) {
                        // Mirrors onAddClick: unmark, tell the host, refresh the lock and redraw,
                        // then log a REMOVE event for the same player id.
                        mAdapter.getItem(position).selected = false;
                        mListener.onRemove(mAdapter.getItem(position));
                        mAdapter.lock = mListener.getLock();
                        mAdapter.notifyDataSetChanged();
                        AnalyticsNew.event(
                                new EventAnalyticsModel(
                                        new LineupAnalyticsModel(
                                                LineupAnalyticsModel.Lineup.REMOVE,
                                                mAdapter.getItem(position).id
                                        ),
                                        getScreenAnalytics()
                                )
                        );
                    }
                })
                .lock(mListener.getLock())
                .color(Color.parseColor(mListener.getAdditionalColor()))
                .build();
        // Built with progress support, but the row starts hidden until a request shows it.
        mAdapter.hideProgress();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        rvPlayer.setLayoutManager(manager);
        rvPlayer.addItemDecoration(new PlayerItemDecoration());
        rvPlayer.setHasFixedSize(true);
        rvPlayer.setAdapter(mAdapter);
        rvPlayer.addOnScrollListener(new EndlessListener(manager) {
            @Override
            public void onLoadMore(int page) {
                // The page is stored before the request so a connection error retries this same
                // page.
                mPage = page;
                playerListPresenter.getPlayerListByLeagueId(mLeagueId, getResources().getInteger(R.integer.article_limit), page, option);
            }
        });

        onAnalyticsScreen();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Without arguments mLeagueId stays 0, which also keeps getScreenAnalytics from writing a
        // screen id.
        if (getArguments() != null)
            mLeagueId = getArguments().getInt("league_id");

        PlayerComponent playerComponent = DaggerPlayerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        // Injection must precede setView, since playerListPresenter is null until inject runs;
        // this method itself sends no list request.
        playerComponent.inject(SearchFragment.this);
        playerListPresenter.setView(this);

    }

    @Override
    public void onPlayerList(List<PlayerModel> result, int total) {
        // Items are appended together with the total count; the adapter's count then decides
        // between the empty state and the list.
        mAdapter.addItems(result, total);
        if (mAdapter.getItemCount() == 0)
            utils.empty();
        else
            utils.hide();
        // Reapplied after every page so the appended rows show the host's selection and lock.
        updateIfNeeded(mListener.getLock());
    }

    @Override
    public void onPlayerListErrorConnection() {
        // With progress shown and more than one counted item, for example a count of 5, the error
        // is drawn partially and the loaded rows stay; a count of 1, or no progress row, gets the
        // full error screen.
        if (mAdapter.isShowProgress()) {
            if (mAdapter.getItemCount() > 1)
                utils.part(onRetryListener);
            else
                utils.full(onRetryListener);
        } else {
            utils.full(onRetryListener);
        }
    }

    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            utils.hide();
            // The retry reloads the last requested page with the current option filter and page limit.
            playerListPresenter.getPlayerListByLeagueId(mLeagueId, getResources().getInteger(R.integer.article_limit), mPage, option);
        }
    };

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // screen.id is written only when mLeagueId > 0; otherwise the id is left as it already is
        // on GAME_SEARCH.
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.GAME_SEARCH;
        if (mLeagueId > 0)
            screen.id = mLeagueId;
        return new ScreenAnalyticsModel(screen);
    }
}
