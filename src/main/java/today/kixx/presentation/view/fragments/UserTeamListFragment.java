/*
 * Shows the user's teams as swipeable pages, one UserTeamFragment per LeagueModel, and tints the
 * header, status bar and toolbar from the selected page's tournament colours. The list comes
 * either from the fragment arguments or, when that is absent, from UserTeamsPresenter through
 * onUserTeamList; LeaguePresenter reloads single leagues, and onLeague swaps them into the
 * adapter. EventBus events and activity results add, refresh or remove pages, and removeTeam then
 * picks a neighbouring tab and recolours. onCreate must run first to inject the presenters and
 * read the arguments; onViewCreated then builds mAdapter, which onResume and the event handlers
 * depend on.
 */
package today.kixx.presentation.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import today.kixx.R;
import today.kixx.events.AddTeamEvent;
import today.kixx.events.LeaveTeamEvent;
import today.kixx.events.TeamChangedEvent;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.TournamentModel;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.UserTeamsPresenter;
import today.kixx.presentation.view.LeagueView;
import today.kixx.presentation.view.UserTeamListView;
import today.kixx.presentation.view.activities.BaseActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class UserTeamListFragment extends BaseFragment implements LeagueView, UserTeamListView {
    /**
     * League to preselect among the pages; onCreate sets isFromList whenever its argument key is
     * present.
     */
    private LeagueModel league;
    private ArrayList<LeagueModel> userTeamList;
    private ConnectionUtils utils;
    /**
     * True only from onCreate, when a league argument exists, until the first onResume, which
     * clears it; while it is true, onResume skips re-marking the current page as visible.
     */
    private boolean isFromList;
    /**
     * Id carried by a cancelled COMPLETE_TEAM_REQUEST result and removed in the next onResume; 0
     * means nothing is pending, so a league with id 0 is never removed this way.
     */
    private int deletedLeagueId;

    @BindView(R.id.header)
    ViewGroup header;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created in onViewCreated with an empty list; onResume, removeTeam and onAddTeam dereference
     * it and so rely on the view already existing.
     */
    TeamPagerAdapter mAdapter;

    @Inject
    UserTeamsPresenter userTeamsPresenter;
    @Inject
    LeaguePresenter leaguePresenter;
    private MaterialDialog dialogWait;

    /**
     * Both keys are always stored, even for null values, so onCreate sets isFromList whenever a
     * fragment comes from here; a null userTeamList makes onViewCreated load the list from the
     * presenter instead.
     */
    public static UserTeamListFragment newInstance(ArrayList<LeagueModel> userTeamList, LeagueModel league) {
        Bundle args = new Bundle();
        args.putParcelable(LeagueActivity.LEAGUE_MODEL, league);
        args.putParcelableArrayList(LeagueActivity.USER_TEAM_LIST, userTeamList);

        UserTeamListFragment fragment = new UserTeamListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_team_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Writes nothing to outState and skips the superclass call, so nothing this fragment holds is
     * carried across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built only when a context exists, yet onViewCreated, onUserTeamList and
        // the retry listener call it without a null check.
        if (getContext() != null) {
            dialogWait = new MaterialDialog.Builder(getContext())
                    .progress(true, 0)
                    .widgetColor(getContext().getResources().getColor(R.color.color_red))
                    .content(R.string.wait)
                    .cancelable(false)
                    .build();
        }
        // Injection has to happen here, before onViewCreated calls setView on both presenters.
        LeagueComponent leagueComponent = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        leagueComponent.inject(this);
        if (getArguments() != null) {
            if (getArguments().containsKey(LeagueActivity.LEAGUE_MODEL)) {
                league = getArguments().getParcelable(LeagueActivity.LEAGUE_MODEL);
                isFromList = true;
            }
            if (getArguments().containsKey(LeagueActivity.USER_TEAM_LIST)) {
                userTeamList = getArguments().getParcelableArrayList(LeagueActivity.USER_TEAM_LIST);
            }
        }
        setHasOptionsMenu(true);
        ActionBar bar = null;
        if (getActivity() != null) {
            bar = ((BaseActivity) getActivity()).getSupportActionBar();
        }
        if (bar != null) {
            bar.setDisplayShowCustomEnabled(true);
            bar.setTitle(R.string.team);
        }
        // The guard keeps a second registration from throwing; onDestroy unregisters with the same
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED; the id is stored rather than removed at once,
        // and onResume then drops that page.
        if (requestCode == UserTeamFragment.COMPLETE_TEAM_REQUEST && resultCode == 0 && data != null && data.getExtras() != null) {
            deletedLeagueId = data.getExtras().getInt("league_id", 0);
        }
        // A successful result reloads that league; the reply reaches onLeague, which replaces the
        // matching page.
        if (requestCode == UserTeamFragment.COMPLETE_TEAM_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            int LeagueId = data.getExtras().getInt("league_id", 0);
            leaguePresenter.getLeague(LeagueId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        userTeamsPresenter.destroy();
        leaguePresenter.destroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the removal deferred by onActivityResult, then resets the marker so it runs only
        // once.
        if (deletedLeagueId != 0) {
            removeTeam(deletedLeagueId);
            deletedLeagueId = 0;
        }
        // instantiateItem returns the fragment already held for the current position, so this only
        // flags that existing page as visible again.
        if (!mAdapter.getLeagueList().isEmpty()) {
            if (!isFromList) {
                ((Fragment) mAdapter.instantiateItem(viewpager, viewpager.getCurrentItem())).setUserVisibleHint(true);
            }
        }
        // Cleared here so only the first resume after creation with a league argument skips the
        // visibility call.
        isFromList = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userTeamsPresenter.setView(this);
        leaguePresenter.setView(this);
        utils = new ConnectionUtils(header);

        // Starts empty; pages arrive later through addItems, onAddTeam or updateLeague, all of
        // which mutate this same list.
        mAdapter = new TeamPagerAdapter(getChildFragmentManager(), new ArrayList<>());
        viewpager.setAdapter(mAdapter);
        tabs.setupWithViewPager(viewpager);

        // setupWithViewPager attached TabLayout's own page listener; clearing all listeners and
        // adding TabLayoutOnPageChangeListener replaces it with one that also recolours on
        // selection.
        viewpager.clearOnPageChangeListeners();
        viewpager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(tabs));

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                // Colours change only when the page's tournament is non-null; otherwise the
                // previous colours stay.
                TournamentModel tournament = mAdapter.getLeagueList().get(position).tournament;
                if (tournament != null)
                    setColors(tournament.color, tournament.additionalColor);
            }
        });

        // Blend the header, status bar and toolbar colours of the two visible pages while swiping
        viewpager.setPageTransformer(false, (page, positionOffset) -> {
            // Only pages overlapping the screen (offset strictly between -1 and 1) take part in
            // the blend.
            if (positionOffset <= -1.0F || positionOffset >= 1.0F) return;
            // The content view's tag is read as an Integer colour; any other non-null tag type
            // would throw here.
            View contentView = page.findViewById(R.id.llContent);
            float frac;
            // leftColor and rightColor are fields, so each call blends with the last colour seen
            // from the other page. A page without a tag counts as 0, and the blend is skipped
            // until both sides are non-zero.
            if (positionOffset > 0.0F) {
                if (contentView.getTag() != null) leftColor = (int) contentView.getTag();
                else leftColor = 0;
                frac = positionOffset;
            } else {
                if (contentView.getTag() != null) rightColor = (int) contentView.getTag();
                else rightColor = 0;
                frac = (positionOffset + 1.0F);
            }
            if (leftColor != 0 && rightColor != 0) {
                // The result is rightColor weighted by frac plus leftColor weighted by 1 - frac;
                // e.g. at offset 0.2 the page on the right writes leftColor with frac 0.2, and the
                // left page at -0.8 writes rightColor with frac 0.2, so the blend is 80% the right
                // page's colour and 20% the left's.
                int color = mixTwoColors(rightColor, leftColor, frac);
                header.setBackgroundColor(color);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    // The status bar is the blend darkened to 75% per channel; e.g. a red of 200
                    // becomes 150, while the toolbar below uses 85%, giving 170.
                    window.setStatusBarColor(Color.rgb((int) (Color.red(color) * 0.75), (int) (Color.green(color) * 0.75), (int) (Color.blue(color) * 0.75)));
                }
                ((LeagueListActivity) getActivity()).getToolbar().setBackgroundColor(Color.rgb((int) (Color.red(color) * 0.85), (int) (Color.green(color) * 0.85), (int) (Color.blue(color) * 0.85)));
                // Paints the blend onto whichever page triggered this call, so both visible pages
                // end up with the current mix.
                contentView.setBackgroundColor(color);
            }
        });

        // mAdapter was just created empty, so this always takes the else branch and sets the
        // default dark red toolbar; addItems recolours once items exist.
        if (mAdapter.getLeagueList().size() > 0) {
            TournamentModel tournament = mAdapter.getLeagueList().get(viewpager.getCurrentItem()).tournament;
            if (tournament != null) {
                setColors(tournament.color, tournament.additionalColor);
            }
        } else if (getActivity() != null) {
            ((BaseActivity) getActivity()).getToolbar().setBackgroundColor(getResources().getColor(R.color.color_red_dark));
        }
        // Argument data fills the pager at once and preselects the league if its id is found;
        // without it the wait dialog covers the asynchronous presenter load.
        if (userTeamList != null) {
            mAdapter.addItems(userTeamList);
            if (league != null) {
                int position = mAdapter.getLeaguePosition(league);
                if (position >= 0) {
                    viewpager.setCurrentItem(position);
                }
            }
        } else {
            dialogWait.show();
            userTeamsPresenter.getUserTeamList();
        }
    }

    /**
     * Kept across page transformer calls, because each call sees only one page and has to blend
     * with the colour last recorded for the other side.
     */
    private int leftColor = 0;
    private int rightColor = 0;

    /**
     * Interpolates each ARGB channel linearly, amount weighting color1, and truncates rather than
     * rounds; e.g. 0xFFFF0000 and 0xFF0000FF at 0.25 give red 63 and blue 191, so 0xFF3F00BF. The
     * & 0xff keeps each channel to one byte.
     */
    public static int mixTwoColors(int color1, int color2, float amount) {
        final float inverseAmount = 1.0f - amount;

        int a = (int) ((color1 >> 24 & 0xff) * amount + (color2 >> 24 & 0xff) * inverseAmount) & 0xff;
        int r = (int) ((color1 >> 16 & 0xff) * amount + (color2 >> 16 & 0xff) * inverseAmount) & 0xff;
        int g = (int) ((color1 >> 8 & 0xff) * amount + (color2 >> 8 & 0xff) * inverseAmount) & 0xff;
        int b = (int) ((color1 & 0xff) * amount + (color2 & 0xff) * inverseAmount) & 0xff;

        return a << 24 | r << 16 | g << 8 | b;
    }

    @Override
    public void onUserTeamList(List<LeagueModel> userTeamList) {
        // An empty reply shows the empty state and leaves the adapter untouched; either way the
        // wait dialog is dismissed.
        if (userTeamList.isEmpty()) {
            utils.empty();
        } else {
            // addItems appends to whatever the adapter already holds, then the league from the
            // arguments is selected if present.
            mAdapter.addItems(userTeamList);
            if (league != null) {
                int position = mAdapter.getLeaguePosition(league);
                if (position >= 0) {
                    viewpager.setCurrentItem(position);
                }
            }
        }
        dialogWait.dismiss();
    }

    @Override
    public void onConnectionError() {
        dialogWait.dismiss();
        // With more than one page a partial error view is shown; with zero or one page the full
        // one, both wired to the same retry.
        if (mAdapter.getCount() > 1) {
            utils.part(onRetryListener);
        } else {
            utils.full(onRetryListener);
        }
    }

    /**
     * Hides the error view and repeats the list load; the reply again goes through onUserTeamList.
     */
    View.OnClickListener onRetryListener = view -> {
        utils.hide();
        dialogWait.show();
        userTeamsPresenter.getUserTeamList();
    };

    @Override
    public void onLeague(LeagueModel leagueModel) {
        if (leagueModel != null) {
            // Replaces the page whose id matches; a league not in the list is ignored.
            mAdapter.updateLeague(leagueModel);
        }
    }

    @Override
    public void onLeagueConnectionError() {
        message(getString(R.string.server_error));
    }

    @Subscribe
    public void onChangeTeam(TeamChangedEvent event) {
        // Asks for the league by the event's fantasy team id; the answer arrives in onLeague.
        leaguePresenter.getLeague(event.getFantasyTeamId());
    }

    @Subscribe
    public void onLeaveTeam(LeaveTeamEvent event) {
        removeTeam(event.getLeagueId());
    }

    /**
     * Removes only the first page whose id matches, then selects the previous tab, or the same
     * index when the first page went. E.g. removing index 2 of 4 selects 1, and removing index 0
     * selects the page that moved into 0. With no match nothing changes; with no pages left the
     * header turns grey and the empty state shows.
     */
    private void removeTeam(int leagueId) {
        int position = -1;
        for (int i = 0; i < mAdapter.leagueList.size(); i++) {
            if (mAdapter.leagueList.get(i).id == leagueId) {
                mAdapter.deletePage(i);
                position = i;
                break;
            }
        }
        if (position != -1) {
            if (mAdapter.leagueList.size() == 0) {
                setColors("#2D2D2D", "#2D2D2D");
                utils.empty();
            } else {
                int pos = position - 1 >= 0 ? position - 1 : position;
                TabLayout.Tab tab = tabs.getTabAt(pos);
                if (tab != null) {
                    tab.select();
                }
                TournamentModel tournament = mAdapter.getLeagueList().get(pos).tournament;
                if (tournament != null) {
                    setColors(tournament.color, tournament.additionalColor);
                }
            }
        }
    }

    @Subscribe
    public void onAddTeam(AddTeamEvent event) {
        // Appends the new league and reattaches the adapter and tabs so the pager and tab strip
        // rebuild; the colours are not changed here.
        mAdapter.leagueList.add(event.getLeague());
        mAdapter.notifyDataSetChanged();
        viewpager.setAdapter(mAdapter);
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Mirrors TabLayout's own page listener, holding the TabLayout only weakly, and adds
     * recolouring when a page is selected.
     */
    private class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private int mPreviousScrollState;
        private int mScrollState;

        private final WeakReference<TabLayout> mTabLayoutRef;

        TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout != null) {
                // Update the text selection only while dragging, or when settling after a drag
                boolean updateText = mScrollState == ViewPager.SCROLL_STATE_DRAGGING ||
                        (mScrollState == ViewPager.SCROLL_STATE_SETTLING
                                && mPreviousScrollState == ViewPager.SCROLL_STATE_DRAGGING);
                tabLayout.setScrollPosition(position, positionOffset, updateText);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Keeps the previous state so onPageScrolled can tell a settle that follows a drag
            // from one started by a tab click.
            mPreviousScrollState = mScrollState;
            mScrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            TournamentModel tournament = mAdapter.getLeagueList().get(position).tournament;
            if (tournament != null) {
                setColors(tournament.color, tournament.additionalColor);
            }
        }
    }

    /**
     * Pager adapter over leagueList, which the fragment also reads and edits directly; every
     * change must be followed by notifyDataSetChanged.
     */
    public class TeamPagerAdapter extends FragmentStatePagerAdapter {

        public List<LeagueModel> leagueList;

        TeamPagerAdapter(FragmentManager fm, List<LeagueModel> leagueList) {
            super(fm);
            this.leagueList = leagueList;
        }

        @Override
        public int getCount() {

            // Both branches give leagueList.size().
            return (leagueList.size() == 0) ? 0 : leagueList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new UserTeamFragment for that league; the state adapter handles
            // saving and reuse.
            return UserTeamFragment.newInstance(leagueList.get(position));
        }

        void deletePage(int position) {
            leagueList.remove(position);
            notifyDataSetChanged();
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged,
         * so removed or replaced leagues never leave stale fragments behind.
         */
        @Override
        public int getItemPosition(Object item) {
            return POSITION_NONE;
        }

        public List<LeagueModel> getLeagueList() {
            return leagueList;
        }

        /**
         * Appends, then re-syncs the tabs so their titles match the new pages, and recolours from
         * the current page if it has a tournament.
         */
        public void addItems(List<LeagueModel> list) {
            leagueList.addAll(list);
            notifyDataSetChanged();
            tabs.setupWithViewPager(viewpager);
            if (leagueList.isEmpty()) return;
            TournamentModel tournament = leagueList.get(viewpager.getCurrentItem()).tournament;
            if (tournament != null)
                setColors(tournament.color, tournament.additionalColor);
        }

        /**
         * Matches by id, not by object identity; returns -1 when the league is not in the list.
         */
        int getLeaguePosition(LeagueModel league) {
            for (int i = 0; i < leagueList.size(); i++) {
                if (leagueList.get(i).id == league.id) {
                    return i;
                }
            }
            return -1;
        }

        void updateLeague(LeagueModel league) {
            for (int i = 0; i < leagueList.size(); i++) {
                if (leagueList.get(i).id == league.id) {
                    leagueList.set(i, league);
                    notifyDataSetChanged();
                    return;
                }
            }
        }


        @Override
        public CharSequence getPageTitle(int position) {
            LeagueModel league = leagueList.get(position);
            TournamentModel tournament = league.tournament;
            // With a tournament and status 3 the title is the name and userPlace in bold, then a
            // slash and usersCount; e.g. name Cup, place 5, count 20 gives bold " Cup 5" followed
            // by "/20". Other statuses show only the bold name, and no tournament gives an empty
            // title.
            return tournament != null ? ((league.status == 3) ? Html.fromHtml("<b> " + tournament.name + " " + league.userPlace + "</b>" + "/" + league.usersCount)
                    : Html.fromHtml("<b> " + tournament.name + "</b>")) : "";
        }

    }

    /**
     * Null or empty colour strings fall back to dark red; otherwise Color.parseColor is used,
     * which throws on a string it cannot parse. The header and toolbar get the colour itself, the
     * status bar 75% of it, and the host must be a LeagueListActivity for the toolbar cast.
     */
    public void setColors(String color, String additional_color) {
        int mainColor = getResources().getColor(R.color.color_red_dark);
        if (color != null && color.length() > 0) {
            mainColor = Color.parseColor(color);
        }
        header.setBackgroundColor(mainColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.rgb((int) (Color.red(mainColor) * 0.75), (int) (Color.green(mainColor) * 0.75), (int) (Color.blue(mainColor) * 0.75)));
        }
        ((LeagueListActivity) getActivity()).getToolbar().setBackgroundColor(mainColor);
    }
}
