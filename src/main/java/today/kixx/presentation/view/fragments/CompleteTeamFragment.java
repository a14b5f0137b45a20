/*
 * Shows one league's players in three sorted lists (by name, by popularity and by average) inside
 * a tabbed pager that users cannot swipe. Filter controls sit in a collapsing app bar: a position
 * spinner, a stars spinner, a first-team checkbox and a team picker that opens another activity.
 * Each filter handler sets a changed flag, logs an analytics event and calls onFilterChanged. That
 * method sends the assembled filter map to the host activity, which is reached through the
 * OnSelectedListener taken in onAttach, and reloads only the list that is showing. The star budget
 * and the count of open player slots live in the host listener; addPlayer and removePlayer change
 * them and animate the two counters. The tour step methods are called by the host activity and by
 * spinner changes that move the stored tour step through SPUtils; they show bubbles over controls
 * and forward the steps to the popular list.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatSpinner;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.FilterAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.MatchListActivity;
import today.kixx.presentation.view.listeners.OnSelectedListener;
import today.kixx.presentation.view.ui.NonSwipeableViewPager;
import today.kixx.presentation.view.ui.StarsView;
import today.kixx.presentation.view.ui.TourGuide.Bubble.ArrowDirection;
import today.kixx.presentation.view.ui.TourGuide.Overlay;
import today.kixx.presentation.view.ui.TourGuide.SmartTourGuide;
import today.kixx.presentation.view.ui.TourGuide.TourGuide;
import today.kixx.presentation.view.ui.TourGuide.TourGuideListener;
import today.kixx.presentation.view.utils.SPUtils;

public class CompleteTeamFragment extends BaseFragment {

    private static String POSITION_FILTER = "position_filter";
    private static String COST_FILTER = "cost_filter";
    private static String TEAM_FILTER = "team_filter";
    private static String FIRST_TEAM_FILTER = "first_team_filter";

    private static String PLAYER_ADD = "player_add";
    private static String PLAYER_REMOVE = "player_remove";

    @BindView(R.id.appbar) AppBarLayout appbar;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.txt_stars) TextSwitcher txtStars;
    @BindView(R.id.txt_players_count) TextSwitcher txtPlayersCount;
    @BindView(R.id.txt_team) TextView txtTeam;
    @BindView(R.id.txt_show_filter) TextView txtShowFilter;
    @BindView(R.id.tb_collapsing) CollapsingToolbarLayout tbCollapsing;
    @BindView(R.id.pager) NonSwipeableViewPager pager;
    @BindView(R.id.sp_amplua) AppCompatSpinner spAmplua;
    @BindView(R.id.cb_first_team) AppCompatCheckBox cbFirstTeam;
    @BindView(R.id.sp_mark) AppCompatSpinner spMark;
    @BindView(R.id.ll_stars_players) View llStarsPlayers;

    private String screen = "game/";


    /**
     * The three lists sit at pager indexes 0, 1 and 2; onViewCreated assigns them, and the tour
     * methods assume they are already set.
     */
    public PlayerListFragment mCost;
    public PlayerListFragment mPopular;
    public PlayerListFragment mAZ;

    /**
     * Previous spinner positions let the selection handlers ignore callbacks that do not change
     * anything. Both start at 0, matching the spinners' first item, so the initial selection
     * callback at position 0 does nothing.
     */
    private int spAmpluaPreviousPosition = 0;
    private int spMarkPreviousPosition = 0;
    /**
     * These flags are only ever set to true. Once any one is set, each later filter change or page
     * switch pushes the full filter map to the listener.
     */
    private boolean isSpAmpluaChanged = false;
    private boolean isSpMarkChanged = false;
    private boolean isTeamChanged = false;
    private boolean isFirstTeamChanged = false;

    private SortAdapter mAdapter;
    private int mLeagueId;
    private int mTeamId;
    private OnSelectedListener mListener;
    /**
     * Current pager index; it decides which list onFilterChanged reloads.
     */
    public int mSelectedFragment;
    /**
     * Set by onRoleClick so that a position change made from the line-up does not log a filter
     * event; onAmpluaCheckChanged clears it.
     */
    private boolean isAfterLineUp;

    /**
     * The most recently shown tour bubble, kept so that onCleanUpTour can remove it.
     */
    TourGuide mTGMask;

    @OnClick(R.id.txt_show_filter)
    public void showFilter() {
        AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.FILTER, "show", getScreenAnalytics()));
        // Expanding the app bar brings the filter controls back after scrolling has collapsed
        // them.
        appbar.setExpanded(true);
    }

    @OnClick(R.id.txt_team)
    public void onTeam() {
        // Request code 1 is matched in onActivityResult, which reads back the team name and id.
        startActivityForResult(new Intent(getActivity(), MatchListActivity.class)
                .putExtra("league_id", mLeagueId)
                .putExtra("color", mListener.getColor())
                , 1);
    }

    @OnItemSelected(R.id.sp_amplua)
    public void onAmpluaCheckChanged() {
        // For example, moving from 0 to 2 passes this check, and the tour checks below then see 2
        // as the new position because it is stored first.
        if (spAmplua.getSelectedItemPosition() != spAmpluaPreviousPosition) {
            isSpAmpluaChanged = true;
            onFilterChanged();
            spAmpluaPreviousPosition = spAmplua.getSelectedItemPosition();

            SPUtils mSPUtils = new SPUtils(getActivity());
            // During tour step 6, choosing any single position other than index 4 moves the tour
            // to step 7 on the popular list.
            if (mSPUtils.getTour() == TourGuide.STEP.STEP_6 && spAmpluaPreviousPosition != 4 && spAmpluaPreviousPosition != 0) {
                mSPUtils.setTour(TourGuide.STEP.STEP_7);
                if (getActivity() != null) {
                    ((CompleteTeamActivity) getActivity()).onStep7(mPopular);
                }
            }
            // This reverses the step above: going back to index 0 or 4 during step 7 returns to
            // step 6. The two conditions exclude each other, so at most one of them fires per
            // call.
            if (mSPUtils.getTour() == TourGuide.STEP.STEP_7 && (spAmpluaPreviousPosition == 4 || spAmpluaPreviousPosition == 0)) {
                mSPUtils.setTour(TourGuide.STEP.STEP_6);
                if (getActivity() != null) {
                    ((CompleteTeamActivity) getActivity()).onStep6(mPopular);
                }
            }

            // Spinner index maps to a position code, with 0 as "all".
            if (!isAfterLineUp) {
                String position;
                switch (spAmplua.getSelectedItemPosition()) {
                    case 0:
                        position = "all";
                        break;
                    case 1:
                        position = "gk";
                        break;
                    case 2:
                        position = "df";
                        break;
                    case 3:
                        position = "mf";
                        break;
                    case 4:
                        position = "fw";
                        break;
                    default:
                        position = "all";
                }

                FilterAnalyticsModel filter = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.POSITION, position);
                EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filter, getScreenAnalytics());
                AnalyticsNew.event(eventAnalyticsModel);
            }
        }
        // The flag is cleared even when the position did not change, so it affects at most one
        // callback.
        isAfterLineUp = false;
    }

    @OnItemSelected(R.id.sp_mark)
    public void onMarkCheckChanged() {
        // This is the same duplicate guard as the position spinner. The previous position is
        // updated only after the cost code has been worked out.
        if (spMark.getSelectedItemPosition() != spMarkPreviousPosition) {
            isSpMarkChanged = true;
            onFilterChanged();

            String cost;
            switch (spMark.getSelectedItemPosition()) {
                case 0:
                    cost = "all";
                    break;
                case 1:
                    cost = "1";
                    break;
                case 2:
                    cost = "2";
                    break;
                case 3:
                    cost = "3";
                    break;
                default:
                    cost = "all";
            }
            spMarkPreviousPosition = spMark.getSelectedItemPosition();
            SPUtils mSPUtils = new SPUtils(getActivity());
            // Any change to the stars spinner during tour step 10 moves the tour to step 11,
            // whatever value was picked.
            if (mSPUtils.getTour() == TourGuide.STEP.STEP_10) {
                mSPUtils.setTour(TourGuide.STEP.STEP_11);
                if (getActivity() != null) {
                    ((CompleteTeamActivity) getActivity()).onStep11();
                }
            }

            FilterAnalyticsModel filter = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.PRICE, cost);
            EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filter, getScreenAnalytics());
            AnalyticsNew.event(eventAnalyticsModel);
        }
    }

    @OnCheckedChanged(R.id.cb_first_team)
    public void onFirstTeamCheckChanged() {
        // No duplicate guard is needed here: every toggle is a real change. It is logged as "1"
        // when checked and "0" otherwise.
        isFirstTeamChanged = true;
        onFilterChanged();

        String isFirstTeam = "0";
        if (cbFirstTeam.isChecked()) isFirstTeam = "1";

        FilterAnalyticsModel filter = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.FIRST_TEAM, isFirstTeam);
        EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filter, getScreenAnalytics());
        AnalyticsNew.event(eventAnalyticsModel);
    }

    public CompleteTeamFragment() {
    }

    /**
     * Both values go into the arguments bundle so they survive re-creation; onCreate reads back
     * only the league id.
     */
    public static CompleteTeamFragment newInstance(int leagueId, int playersCount) {
        Bundle args = new Bundle();
        args.putInt("league_id", leagueId);
        args.putInt("players_count", playersCount);
        CompleteTeamFragment fragment = new CompleteTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131427407, container, false);
        // Binding here fills every @BindView field before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mLeagueId stays 0, and getScreenAnalytics then leaves the screen id
        // unset.
        if (getArguments() != null) {
            mLeagueId = getArguments().getInt("league_id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The three list fragments must exist before SortAdapter is built, because its constructor
        // copies the mAZ, mPopular and mCost references at that moment. Building the adapter first
        // would store nulls. Each new view reuses the instances the child fragment manager still
        // holds, or creates fresh ones.
        mAZ = findOrCreateList(0, "name");
        mPopular = findOrCreateList(1, "popular");
        mCost = findOrCreateList(2, "avg");

        // The listener and the pager share this one adapter, so the host can reach the same list
        // instances.
        mAdapter = new SortAdapter(getChildFragmentManager());
        mListener.setSortAdapter(mAdapter);
        pager.setAdapter(mAdapter);

        // The page listener keeps mSelectedFragment and the host in step with the tab and logs the
        // sort code. It calls updateIfNeeded on the list that has just become visible, using the
        // host's lock state. It re-applies the filter because onFilterChanged reloads only the
        // page that was visible at the time, so other pages catch up when they are shown.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSelectedFragment = position;
                mListener.setSelectFragment(mSelectedFragment);
                String sort = "popular";
                switch (position) {
                    case 0:
                        screen = "game/" + mLeagueId + "/alphabetic";
                        sort = "az";
                        break;
                    case 1:
                        screen = "game/" + mLeagueId + "/popular";
                        sort = "popular";
                        break;
                    case 2:
                        screen = "game/" + mLeagueId + "/average";
                        sort = "avg";
                        break;
                }
                AnalyticsNew.event(new EventAnalyticsModel(new FilterAnalyticsModel(FilterAnalyticsModel.Filter.SORT, sort), getScreenAnalytics()));

                mAdapter.getItem(position).updateIfNeeded(mListener.getLock());
                if ( isSpAmpluaChanged || isSpMarkChanged || isTeamChanged || isFirstTeamChanged ) {
                    onFilterChanged();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        // Starting on the popular tab, index 1, happens before the page listener is added. So this
        // first selection is neither logged nor passed through onPageSelected, and the next two
        // lines set the state by hand.
        pager.setCurrentItem(1);
        mSelectedFragment = pager.getCurrentItem();
        mListener.setSelectFragment(mSelectedFragment);
        pager.addOnPageChangeListener(pageListener);

        // Tab titles come from SortAdapter.getPageTitle.
        tabs.setupWithViewPager(pager);
        // Color.parseColor throws IllegalArgumentException if the listener returns a string that
        // is not a color.
        appbar.setBackgroundColor(Color.parseColor(mListener.getColor()));
        // Shows the "show filter" label once the app bar is fully collapsed
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records that the collapsed state is on display, so the else branch restores
            // the checkbox only once for each expand. The scroll range is read lazily on the first
            // callback; with a range of 300, an offset of -300 adds up to 0 and counts as fully
            // collapsed.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    txtShowFilter.setVisibility(View.VISIBLE);
                    cbFirstTeam.setVisibility(View.INVISIBLE);
                    isShow = true;
                } else if (isShow) {
                    txtShowFilter.setVisibility(View.INVISIBLE);
                    cbFirstTeam.setVisibility(View.VISIBLE);
                    isShow = false;
                }
            }
        });

        // Spinner adapters must be in place before the user can select anything. A selection
        // callback at position 0 after this matches the stored previous positions and is ignored.
        initFilter();

        // The factory builds the two TextViews that each switcher alternates between, and it has
        // to be set before the first setText.
        txtStars.setFactory(this::getTextView);
        txtStars.setInAnimation(getActivity(), R.anim.slide_in_down);
        txtStars.setOutAnimation(getActivity(), R.anim.slide_out_down);

        txtPlayersCount.setFactory(this::getTextView);
        txtPlayersCount.setInAnimation(getActivity(), R.anim.slide_in_down);
        txtPlayersCount.setOutAnimation(getActivity(), R.anim.slide_out_down);

        txtStars.setText(String.valueOf(mListener.getStars()));
        txtPlayersCount.setText(String.valueOf(mListener.getCurrentPlayerCount()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is logged again each time the fragment comes back.
        onAnalyticsScreen();
    }

    /**
     * FragmentPagerAdapter names its pages "android:switcher:<pager id>:<position>". After
     * re-creation it reuses the fragment it finds under that tag and does not call getItem.
     * Returning that same instance keeps these fields and the shown pages identical; a new
     * instance would never be attached. The pager must already be bound, which onCreateView
     * ensures.
     */
    private PlayerListFragment findOrCreateList(int position, String sort) {
        Fragment existing = getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        if (existing instanceof PlayerListFragment) {
            return (PlayerListFragment) existing;
        }
        return PlayerListFragment.newInstance(mLeagueId, sort);
    }

    /**
     * The bubble is always removed, but the list-level cleanup goes to the popular list only when
     * the request came from it. mPopular must already be set.
     */
    public void onCleanUpTour(Fragment parent) {
        if (mTGMask != null) {
            mTGMask.cleanUp();
        }
        if (mPopular.equals(parent)) {
            mPopular.onCleanUpTour();
        }
    }

    /**
     * Unlike the tour methods, this one tolerates being called before the lists exist.
     */
    public void disableScroll() {
        if (mPopular != null) {
            mPopular.disableScroll();
        }
    }

    /**
     * Tour steps 3, 3.5 and 4 are handled only by the popular list; calls from other lists are
     * ignored.
     */
    public void onStep3(Fragment parent, View view) {
        if (mPopular.equals(parent)) {
            mPopular.onStep3(view);
        }
    }

    public void onStep3_5(Fragment parent, View view) {
        if (mPopular.equals(parent)) {
            mPopular.onStep3_5(view);
        }
    }

    public void onStep4(Fragment parent, View view) {
        if (mPopular.equals(parent)) {
            mPopular.onStep4(view);
            // Pager scrolling stays locked from step 4 until onStep5 unlocks it.
            pager.setScrollable(false);
        }
    }

    public void onStep5() {
        pager.setScrollable(true);
        // The bubble points at the stars and players row. The callback stores the tour so that
        // onCleanUpTour can remove it later.
        SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                    @Override
                    public void onTour(TourGuide tour) {
                        mTGMask = tour;
                    }
                },
                llStarsPlayers, Gravity.BOTTOM, 2131755426,
                ArrowDirection.TOP, new Overlay().setStyle(Overlay.Style.Rectangle));
    }

    public void onStep6() {
        // This bubble points at the position spinner, the control whose changes move the tour
        // between steps 6 and 7.
        SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                    @Override
                    public void onTour(TourGuide tour) {
                        mTGMask = tour;
                    }
                },
                spAmplua, Gravity.BOTTOM, 2131755427,
                ArrowDirection.TOP, new Overlay().setStyle(Overlay.Style.Rectangle));
    }

    public void onStep7() {
    }

    public void onStep10(int availableStars, int availablePlayers) {
        // The bubble over the stars spinner formats the available stars and player slots into its
        // text. Changing that spinner then moves the tour to step 11.
        SmartTourGuide.bubble(getActivity(), new TourGuideListener() {
                    @Override
                    public void onTour(TourGuide tour) {
                        mTGMask = tour;
                    }
                },
                spMark, Gravity.BOTTOM,
                getString(2131755431, String.valueOf(availableStars), String.valueOf(availablePlayers)),
                ArrowDirection.TOP, new Overlay().setStyle(Overlay.Style.Rectangle));
    }

    /**
     * Builds each view the counter switchers show: 20sp text, aligned to the end.
     */
    private TextView getTextView() {
        TextView txtValue = new TextView(getActivity());
        txtValue.setTextColor(getResources().getColor(2131099734));
        txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        txtValue.setGravity(Gravity.END);
        return txtValue;
    }

    public void initFilter() {
        // Does nothing while detached, because both adapters need the activity as their Context.
        if (getActivity() != null) {
            ArrayAdapter<String> adapterPlayersLine = new ArrayAdapter<>(getActivity(), 2131427384,
                    getResources().getStringArray(2130903055));

            adapterPlayersLine.setDropDownViewResource(2131427454);
            spAmplua.setAdapter(adapterPlayersLine);

            StarsSpinnerAdapter starsSpinnerAdapter = new StarsSpinnerAdapter(getActivity(), 2131427385);
            spMark.setAdapter(starsSpinnerAdapter);
        }
    }

    /**
     * Builds a new map on each call, so the remove calls only mean that the key is left out, and a
     * missing key means "no filter". amplua_id and mark are raw spinner indexes. For example,
     * position 3, stars 0, team 17 picked and first team checked give {amplua_id: "3", team_id:
     * "17", first_team: "1"}.
     */
    public HashMap<String, String> getFilter() {
        HashMap<String, String> filterData = new HashMap<>();
        if (spAmplua != null) {
            if (spAmplua.getSelectedItemPosition() == 0) {
                filterData.remove("amplua_id");
            } else {
                filterData.put("amplua_id", String.valueOf(spAmplua.getSelectedItemPosition()));
            }
        }

        if (spMark != null) {
            if (spMark.getSelectedItemPosition() == 0) {
                filterData.remove("mark");
            } else {
                filterData.put("mark", String.valueOf(spMark.getSelectedItemPosition()));
            }
        }

        if (isTeamChanged) {
            // This is the same label that onActivityResult logs as "all", so no team_id is sent in
            // that case.
            if (txtTeam.getText().equals(getString(2131755052))) {
                filterData.remove("team_id");
            } else {
                filterData.put("team_id", String.valueOf(mTeamId));
            }
        }

        if (isFirstTeamChanged) {
            if (cbFirstTeam.isChecked()) {
                filterData.put("first_team", String.valueOf("1"));
            } else {
                filterData.remove("first_team");
            }
        }

        return filterData;
    }

    /**
     * The listener gets the filter only once some control has changed; the visible list is
     * reloaded in either case. An index outside 0 to 2 reloads nothing.
     */
    public void onFilterChanged() {
        if ( isSpAmpluaChanged || isSpMarkChanged || isTeamChanged || isFirstTeamChanged ) {
            mListener.onUpdateOption(getFilter());
        }

        switch (mSelectedFragment) {
            case 0:
                mAZ.onFilterChanged(mLeagueId);
                break;
            case 1:
                mPopular.onFilterChanged(mLeagueId);
                break;
            case 2:
                mCost.onFilterChanged(mLeagueId);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnSelectedListener, otherwise this cast throws
        // ClassCastException. onViewCreated relies on mListener being set here.
        mListener = (OnSelectedListener) context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1: team chosen in MatchListActivity
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isTeamChanged = true;
            txtTeam.setText(data.getStringExtra("team_name"));
            mTeamId = data.getIntExtra("team_id", 0);

            String teamId = "all";
            if (!txtTeam.getText().equals(getString(2131755052))) {
                teamId = String.valueOf(mTeamId);
            }

            FilterAnalyticsModel filter = new FilterAnalyticsModel(FilterAnalyticsModel.Filter.TEAM, teamId);
            EventAnalyticsModel eventAnalyticsModel = new EventAnalyticsModel(filter, getScreenAnalytics());
            AnalyticsNew.event(eventAnalyticsModel);
            onFilterChanged();
        }
    }

    /**
     * Picking a player takes one open slot and the player's mark in stars; for example, 5 slots
     * and 20 stars with mark 3 become 4 and 17. The listener holds the real values, and the text
     * is read back from it after each update. Upward slides mark a decrease.
     */
    public void addPlayer(PlayerModel player) {
        mListener.onPlayersCountChanged(mListener.getCurrentPlayerCount() - 1);
        txtPlayersCount.setInAnimation(getActivity(), R.anim.slide_in_up);
        txtPlayersCount.setOutAnimation(getActivity(), R.anim.slide_out_up);
        txtPlayersCount.setText(String.valueOf(mListener.getCurrentPlayerCount()));

        mListener.onStarsCountChanged(mListener.getStars() - player.mark);
        txtStars.setInAnimation(getActivity(), R.anim.slide_in_up);
        txtStars.setOutAnimation(getActivity(), R.anim.slide_out_up);
        txtStars.setText(String.valueOf(mListener.getStars()));
    }

    /**
     * Exact reverse of addPlayer: one slot and the player's mark go back, shown with downward
     * slides.
     */
    public void removePlayer(PlayerModel player) {
        mListener.onPlayersCountChanged(mListener.getCurrentPlayerCount() + 1);
        txtPlayersCount.setInAnimation(getActivity(), R.anim.slide_in_down);
        txtPlayersCount.setOutAnimation(getActivity(), R.anim.slide_out_down);
        txtPlayersCount.setText(String.valueOf(mListener.getCurrentPlayerCount()));

        mListener.onStarsCountChanged(mListener.getStars() + player.mark);
        txtStars.setInAnimation(getActivity(), R.anim.slide_in_down);
        txtStars.setOutAnimation(getActivity(), R.anim.slide_out_down);
        txtStars.setText(String.valueOf(mListener.getStars()));
    }

    public void onRoleClick(int amplua, boolean isAfterLineUp) {
        // Spinner position 0 is "all", so roles are shifted by one
        if (spAmpluaPreviousPosition != (amplua + 1)) {
            // The flag is set only when the selection will change, because setting the same
            // spinner position usually fires no callback, and the flag would then suppress a later
            // user change.
            this.isAfterLineUp = isAfterLineUp;
        }
        spAmplua.setSelection(amplua + 1);
    }

    public void onMarkClick(int mark) {
        // The mark value is used directly as the spinner index, where 0 means all costs.
        spMark.setSelection(mark);
    }

    @Override
    public void onAnalyticsScreen() {
        AnalyticsNew.screen(getScreenAnalytics());
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        ScreenAnalyticsModel.Screen screen = ScreenAnalyticsModel.Screen.GAME_PLAYERS;
        // The id is assigned only for a positive league id; otherwise the screen keeps whatever id
        // it already holds.
        if (mLeagueId > 0) {
            screen.id = mLeagueId;
        }

        return new ScreenAnalyticsModel(screen);
    }

    /**
     * getCount is taken from the title array, while getItem indexes the three-item list, so the
     * array must not hold more than three titles. The list copies the field references when it is
     * built, so the fields must be set before construction.
     */
    public class SortAdapter extends FragmentPagerAdapter {
        String[] tabTitles = getResources().getStringArray(2130903057);
        List<PlayerListFragment> fragments = new ArrayList<>(3);

        SortAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(mAZ);
            fragments.add(mPopular);
            fragments.add(mCost);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public PlayerListFragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Four fixed items: index 0 is the "all" label and 1 to 3 show that many stars. Each item and
     * its id are simply its position, and a new row is inflated on every call.
     */
    private class StarsSpinnerAdapter extends ArrayAdapter {

        private boolean isWhite;

        StarsSpinnerAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner uses one layout and color, and the dropdown rows use another;
            // isWhite only records which view was built last.
            isWhite = true;
            return getCustomView(position, parent, isWhite);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            isWhite = false;
            return getCustomView(position, parent, isWhite);
        }

        View getCustomView(int position, ViewGroup parent, boolean isWhite) {

            int color;
            View itemView;

            if (isWhite) {
                itemView = getLayoutInflater().inflate(2131427385,
                        parent, false);
                color = getResources().getColor(2131099734);
            } else {
                itemView = getLayoutInflater().inflate(2131427486,
                        parent, false);
                color = getResources().getColor(2131099678);
            }

            TextView txCost = (TextView) itemView.findViewById(R.id.txt_cost);
            StarsView svStars = (StarsView) itemView.findViewById(R.id.sv_stars);
            // The StarsView is stored as the row's tag, so it can be found without another lookup.
            itemView.setTag(svStars);

            // Position 0 shows a text label, the others show that many stars
            if (position == 0) {
                txCost.setText(getString(2131755133));
                txCost.setGravity(Gravity.END);
            } else {
                // Zero text width hides the label so that only the stars take up space.
                svStars.setStars(position, color);
                svStars.setGravity(Gravity.END);
                txCost.setWidth(0);
            }

            return itemView;
        }
    }
}
