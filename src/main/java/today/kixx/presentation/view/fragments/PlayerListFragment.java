/*
 * Shows one league's players in a paged list where the user adds or removes lineup players, and
 * runs the onboarding tour steps over that list. The host activity, cast to OnSelectedListener in
 * onAttach, owns the selection, lock map, team ids, colors and filter options. This fragment
 * copies that state into its PlayerListAdapter after every change. onCreate injects the presenter
 * and reads the league id and sort, and onViewCreated requests page 0 and wires the adapter and
 * endless scrolling. The presenter answers through onPlayerList or onPlayerListErrorConnection,
 * and a card click opens PlayerActivity, whose result comes back through onActivityResult.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.Gravity;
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
import today.kixx.presentation.view.ui.ScrollDisabeledLayoutManager;
import today.kixx.presentation.view.ui.TourGuide.Bubble.ArrowDirection;
import today.kixx.presentation.view.ui.TourGuide.Overlay;
import today.kixx.presentation.view.ui.TourGuide.SmartTourGuide;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.ui.TourGuide.TourGuideListener;
import today.kixx.presentation.view.utils.ConnectionUtils;
import today.kixx.presentation.view.utils.Utils;

public class PlayerListFragment extends BaseFragment implements PlayerListView {

    @Inject
    PlayerListPresenter playerListPresenter;
    @BindView(R.id.rv_player)
    RecyclerView rvPlayer;
    /**
     * Shows and hides the empty, full-screen retry and partial retry views inside ltContainer; it
     * is created in onViewCreated, so presenter callbacks must not arrive before that.
     */
    private ConnectionUtils utils;
    private int mLeagueId;
    /**
     * Sort key from the arguments, kept in option under "sort" for every page request.
     */
    private String mSort;
    private PlayerListAdapter mAdapter;
    /**
     * Host activity that owns the selection state; every add or remove goes through it first, and
     * the adapter then re-reads the lock map from it.
     */
    private OnSelectedListener mListener;
    /**
     * Set only at the end of onViewCreated; onFilterChanged ignores calls until the adapter and
     * endless listener exist.
     */
    private boolean isCreated = false;
    /**
     * Query options sent with each page request: the "sort" entry plus the host's filter options.
     */
    private HashMap<String, String> option;
    private EndlessListener endlessListener;
    /**
     * Last page requested by the endless listener, so a retry asks for the same page again.
     */
    private int mPage;
    @BindView(R.id.lt_container)
    FrameLayout ltContainer;
    /**
     * Set once the first request is sent; setMenuVisibility only merges options while this is
     * false.
     */
    private boolean isShown = false;

    /**
     * The argument keys "league_id" and "sort" must match the ones read back in onCreate.
     */
    public static PlayerListFragment newInstance(int leagueId, String s) {

        PlayerListFragment fragment = new PlayerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("league_id", leagueId);
        bundle.putString("sort", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSelectedListener, otherwise this cast throws
        // ClassCastException on attach.
        mListener = (OnSelectedListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerListPresenter.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_list, container, false);
        // Binds rvPlayer and ltContainer, which stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerComponent playerComponent = DaggerPlayerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        // Fills playerListPresenter before onViewCreated uses it.
        playerComponent.inject(this);

        if (getArguments() != null) {
            mLeagueId = getArguments().getInt("league_id");
            mSort = getArguments().getString("sort");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set before the first request so that the presenter's callbacks have a
        // target.
        playerListPresenter.setView(this);

        utils = new ConnectionUtils(ltContainer);

        option = new HashMap<>();
        option.put("sort", mSort);
        // The check compares references, so the host's options are merged unless they are the same
        // map object or empty. Because "sort" is put first, a "sort" entry in the host map
        // replaces it.
        if (option != mListener.getOption() && mListener.getOption().size() != 0)
            option.putAll(mListener.getOption());

        playerListPresenter.getPlayerListByLeagueId(mLeagueId, getResources().getInteger(R.integer.findBy), 0, option);
        isShown = true;

        // Tour steps later cast the layout manager back to ScrollDisabeledLayoutManager to switch
        // scrolling off, so it must stay this type.
        LinearLayoutManager mLayoutManager = new ScrollDisabeledLayoutManager(getActivity());

        rvPlayer.setHasFixedSize(true);
        rvPlayer.setLayoutManager(mLayoutManager);
        mAdapter = new PlayerListAdapter
                .Builder(getActivity())
                .withProgress(true)
                .callback(new PlayerCallback() {
                    @Override
                    public void onCardClick(PlayerHolder holder) {
                        // -1 is RecyclerView.NO_POSITION, returned when the holder has no current
                        // adapter position; skipping it keeps getItem from being called with -1.
                        if (holder.getAdapterPosition() != -1) {
                            // Request code 2 is the one onActivityResult checks before applying
                            // the add or remove result.
                            startActivityForResult(new Intent(getActivity(), PlayerActivity.class)
                                            .putExtra("league_id", mLeagueId)
                                            .putExtra("player_id", mAdapter.getItem(holder.getAdapterPosition()).id)
                                            .putExtra("color", mListener.getColor())
                                            .putExtra("additional_color", mListener.getAdditionalColor())
                                            .putExtra("player_selected", mAdapter.getItem(holder.getAdapterPosition()).selected)
                                            .putExtra("player_lock", mAdapter.getItem(holder.getAdapterPosition()).lockPlayer),
                                    2);
                        }
                    }

                    @Override
                    public void onAddClick(PlayerHolder holder, int position) {
                        // The host is updated first, so the lock map read on the next line already
                        // reflects this addition.
                        mListener.onAdd(mAdapter.getItem(position));
                        mAdapter.lock = mListener.getLock();
                        mAdapter.addPlayer(mAdapter.getItem(position));
                        mAdapter.notifyDataSetChanged();
                        // Logs an ADD lineup event with the player id and this screen's analytics
                        // model, which may be the parent's screen.
                        AnalyticsNew.event(new EventAnalyticsModel(new LineupAnalyticsModel(LineupAnalyticsModel.Lineup.ADD, mAdapter.getItem(position).id), getScreenAnalytics()));
                    }

                    @Override
                    public void onUndoClick(PlayerHolder holder, int position) {
                        mListener.onRemove(mAdapter.getItem(position));
                        mAdapter.lock = mListener.getLock();
                        mAdapter.removePlayer(mAdapter.getItem(position));
                        mAdapter.notifyDataSetChanged();
                        AnalyticsNew.event(new EventAnalyticsModel(new LineupAnalyticsModel(LineupAnalyticsModel.Lineup.REMOVE, mAdapter.getItem(position).id), getScreenAnalytics()));
                    }
                }).color(Color.parseColor(mListener.getAdditionalColor()))
                .lock(mListener.getLock())
                .teamCount(mListener.getMatchesCount())
                .athleteCount(mListener.getSelected().size())
                .teamSize(mListener.getPlayersCount())
                .activity(getActivity())
                .parent(this)
                .build();

        // Records the team id of every already selected player that has a team, before the adapter
        // is attached.
        for (PlayerModel model : mListener.getSelected()) {
            if (model.team != null)
                mAdapter.addTeamId(model.team.id);
        }

        rvPlayer.setAdapter(mAdapter);
        // onLoadMore receives the next page number. It is stored in mPage so a retry after a
        // failure repeats that page with the same options.
        endlessListener = new EndlessListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                mPage = page;
                playerListPresenter.getPlayerListByLeagueId(mLeagueId, getResources().getInteger(R.integer.findBy), page, option);
            }
        };
        rvPlayer.addOnScrollListener(endlessListener);
        rvPlayer.addItemDecoration(new PlayerItemDecoration());

        isCreated = true;
    }

    /**
     * Hides the error views and asks again for mPage. It passes 20 where the other first-page
     * calls pass the findBy resource.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            utils.hide();
            playerListPresenter.getPlayerListByLeagueId(mLeagueId, 20, mPage, option);
        }
    };


    /**
     * Re-enables scrolling and cleans up each tour overlay a step created. The null checks are
     * needed because each step fills only some of the four fields.
     */
    public void onCleanUpTour() {
        ((ScrollDisabeledLayoutManager) rvPlayer.getLayoutManager()).setScrollEnabled(true);
        if (mTGMask != null)
            mTGMask.cleanUp();
        if (mTGClickArea != null)
            mTGClickArea.cleanUp();
        if (mTGTopTip != null)
            mTGTopTip.cleanUp();
        if (mTGBottomTip != null)
            mTGBottomTip.cleanUp();

    }

    public void disableScroll() {
        ((ScrollDisabeledLayoutManager) rvPlayer.getLayoutManager()).setScrollEnabled(false);
    }

    /**
     * Overlays of the current tour step: a mask over the step's view, a transparent click area,
     * and tip bubbles above or below. The bubble fields are filled through TourGuideListener
     * callbacks.
     */
    TourGuide mTGMask;
    TourGuide mTGClickArea;
    TourGuide mTGTopTip;
    TourGuide mTGBottomTip;

    /**
     * Masks row v and points a bubble down at its btn_add. v must be a player row that contains
     * that button.
     */
    public void onStep3(View v) {
        ((ScrollDisabeledLayoutManager) rvPlayer.getLayoutManager()).setScrollEnabled(false);

        mTGMask = TourGuide.init(getActivity()).with(TourGuide.Technique.Click)
                .setOverlay(new Overlay().setStyle(Overlay.Style.Rectangle))
                .playOn(v);

        SmartTourGuide.bubble(getActivity(),
                new TourGuideListener() {
                    @Override
                    public void onTour(TourGuide tourGuide) {
                        // The bubble's TourGuide only arrives through this callback, so it is
                        // stored here for onCleanUpTour to remove.
                        mTGTopTip = tourGuide;
                    }
                },
                v.findViewById(R.id.btn_add),
                Gravity.TOP,
                R.string.onBoard_lineUp_addPlayer,
                ArrowDirection.BOTTOM
        );
    }

    public void onStep3_5(View view) {
        ((ScrollDisabeledLayoutManager) rvPlayer.getLayoutManager()).setScrollEnabled(false);

        mTGMask = TourGuide.init(getActivity()).with(TourGuide.Technique.Click)
                .setOverlay(new Overlay().setStyle(Overlay.Style.Rectangle))
                .playOn(view);

        // Screen height in dp is heightPixels divided by density. For example, 1920 px at density
        // 3.0 is 640 dp, so the tip goes below the stub with an upward arrow, while 800 px at 1.5
        // is about 533 dp, so it goes above with a downward arrow.
        float dpHeight = getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density;
        if (dpHeight > 600) {
            SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                        @Override
                        public void onTour(TourGuide tourGuide) {
                            mTGBottomTip = tourGuide;
                        }
                    },
                    view.findViewById(R.id.player_stub),
                    Gravity.BOTTOM,
                    R.string.onBoard_lineUp_site,
                    ArrowDirection.TOP
            );
        } else {
            SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                        @Override
                        public void onTour(TourGuide tourGuide) {
                            mTGBottomTip = tourGuide;
                        }
                    },
                    view.findViewById(R.id.player_stub),
                    Gravity.TOP,
                    R.string.onBoard_lineUp_site,
                    ArrowDirection.BOTTOM
            );

        }
    }

    /**
     * The tip text names item 0, so at least one player must be loaded before this step runs.
     */
    public void onStep4(View view) {
        ((ScrollDisabeledLayoutManager) rvPlayer.getLayoutManager()).setScrollEnabled(false);

        mTGMask = TourGuide.init(getActivity()).with(TourGuide.Technique.Click)
                .setOverlay(new Overlay().setStyle(Overlay.Style.Rectangle))
                .playOn(view);

        // A second Click overlay on cv_root with a fully transparent background, layered over the
        // mask from the previous call.
        mTGClickArea = TourGuide.init(getActivity()).with(TourGuide.Technique.Click)
                .setOverlay(new Overlay().setStyle(Overlay.Style.Rectangle).setBackgroundColor(Color.parseColor("#00ffffff")))
                .playOn(view.findViewById(R.id.cv_root));

        float dpHeight = getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density;
        if (dpHeight > 600) {
            SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                        @Override
                        public void onTour(TourGuide tourGuide) {
                            mTGTopTip = tourGuide;
                        }
                    },
                    view.findViewById(R.id.cv_root),
                    Gravity.BOTTOM,
                    getString(R.string.onBoard_lineUp_clickPlayer, mAdapter.getItem(0).name),
                    ArrowDirection.TOP
            );
        } else {
            SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                        @Override
                        public void onTour(TourGuide tourGuide) {
                            mTGTopTip = tourGuide;
                        }
                    },
                    view.findViewById(R.id.iv_logo),
                    Gravity.TOP,
                    getString(R.string.onBoard_lineUp_clickPlayer, mAdapter.getItem(0).name),
                    ArrowDirection.BOTTOM
            );

        }
    }


    /**
     * Performs the same add sequence as onAddClick (host first, then lock, adapter and refresh)
     * without logging an analytics event.
     */
    public void addPlayerModelatPosition(int position) {
        mListener.onAdd(mAdapter.getItem(position));
        mAdapter.lock = mListener.getLock();
        mAdapter.addPlayer(mAdapter.getItem(position));
        mAdapter.notifyDataSetChanged();
    }

    public PlayerModel getPlayerModelAtPosition(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public void onPlayerList(List<PlayerModel> result, int total) {
        utils.hide();
        if (result.isEmpty() && total == 0){
            mAdapter.hideProgress();
            utils.empty();
            }
        else {
            for (PlayerModel model : mListener.getSelected())
                if (Utils.contains(result, model))
                    result.get(result.indexOf(model)).selected = true;
            mAdapter.addItems(result, total);
        }
    }

    @Override
    public void onPlayerListErrorConnection() {
        // When the progress row is showing and the adapter holds more than one item, the partial
        // retry view is used; otherwise any error view is hidden and the full retry view is shown.
        // The progress row is hidden in both cases.
        if (mAdapter.isShowProgress() && mAdapter.getItemCount() > 1)
            utils.part(onRetryListener);
        else {
            utils.hide();
            utils.full(onRetryListener);
        }
        mAdapter.hideProgress();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Acts only while no request has been made yet and the presenter is injected. It clears
        // rows and shows progress when the host options map is a different object, then merges the
        // host's non-empty options. It sends no request itself.
        if (menuVisible && !isShown && playerListPresenter != null) {
            if (mAdapter != null && option != mListener.getOption()) {
                mAdapter.removeItems();
                mAdapter.showProgress();
            }
            if (option != null && option != mListener.getOption() && mListener.getOption().size() != 0)
                option.putAll(mListener.getOption());
            isShown = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "player_add" result adds the returned model unless the host already selects it; any
        // other OK result removes it. Both branches then refresh the fragment currently selected
        // in the host's sort adapter with the new lock map.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data.getBooleanExtra("player_add", false)) {
                PlayerModel m = data.getParcelableExtra("player_model");
                if (m != null && !mListener.getSelected().contains(m)) {
                    m.selected = true;
                    mListener.onAdd(m);
                    mAdapter.lock = mListener.getLock();
                    mListener.getSortAdapter().getItem(mListener.getSelectFragment()).updateIfNeeded(mListener.getLock());
                }
            } else {
                PlayerModel m = data.getParcelableExtra("player_model");
                if (m != null) {
                    m.selected = false;
                    mListener.onRemove(m);
                    mAdapter.lock = mListener.getLock();
                    mListener.getSortAdapter().getItem(mListener.getSelectFragment()).updateIfNeeded(mListener.getLock());
                }
            }
        }
    }

    /**
     * Copies the host's lock map, selection count, team ids and selection into the adapter and
     * redraws. It does nothing before onViewCreated creates the adapter.
     */
    public void updateIfNeeded(SparseBooleanArray lock) {
        if (mAdapter != null) {
            mAdapter.lock = lock;
            mAdapter.athleteCount = mListener.getSelected().size();
            mAdapter.teamsId = mListener.getTeamsId();
            mAdapter.onSelectedUpdate(mListener.getSelected());
            mAdapter.onUnSelectedUpdate(mListener.getSelected());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * "sort" is removed so that the comparison covers only filter entries, and it is put back at
     * the end. Because && binds tighter than ||, a reload happens when the list is empty, or when
     * it has data and the filters differ. For example, host options {k=v} against {} after the
     * removal trigger a reload with {k=v, sort=mSort} from page 0, and the endless listener's
     * cache is cleared.
     */
    public void onFilterChanged(int leagueId) {
        if (playerListPresenter != null && isCreated) {
            option.remove("sort");
            if (mAdapter.getItemCount() == 0 || mAdapter.getDataFirstElement() != null && !mListener.getOption().equals(option)) {
                mAdapter.athleteCount = mListener.getSelected().size();
                mAdapter.teamsId = mListener.getTeamsId();
                mAdapter.removeItems();
                mAdapter.showProgress();
                option = new HashMap<>();
                option.putAll(mListener.getOption());
                option.put("sort", mSort);
                mPage = 0;
                playerListPresenter.getPlayerListByLeagueId(leagueId, 20, 0, option);
                endlessListener.clearCache();
            }
            option.put("sort", mSort);
        }
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // When nested in CompleteTeamFragment, the parent's screen model is reported, so lineup
        // events are attributed to that screen.
        if (getParentFragment() instanceof CompleteTeamFragment){
            CompleteTeamFragment fragment = (CompleteTeamFragment) getParentFragment();
            return fragment.getScreenAnalytics();
        }
        return super.getScreenAnalytics();
    }
}
