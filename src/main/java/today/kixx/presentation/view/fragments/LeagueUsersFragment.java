/*
 * Shows one league's members as a paged list, with a summary card and a play button that lives in
 * the parent fragment's view. The card shows the member count against the maximum, the winner
 * count and an extra-chance label. The league arrives as a parcelable argument in onCreate, and
 * onViewCreated builds the adapter, adds an endless scroll listener and asks the users presenter
 * for the first page. Results come back through onUsersList or onUsersListConnectionError. A tap
 * on the play button asks the enter presenter to join, and onEnterLeague then opens team
 * completion with request code 2. onActivityResult waits for that code and either swaps the button
 * icon or reloads the list without the current user. The page field is shared by the scroll
 * listener, the retry listener and the reload path, so a retry asks again for the page that
 * failed.
 */
package today.kixx.presentation.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel.Screen;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.FantasyTeamModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.UsersListPresenter;
import today.kixx.presentation.view.EnterLeagueView;
import today.kixx.presentation.view.UsersListView;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.LeagueActivity;
import today.kixx.presentation.view.activities.PublicProfileActivity;
import today.kixx.presentation.view.adapters.UserListAdapter;
import today.kixx.presentation.view.adapters.callback.UserCallback;
import today.kixx.presentation.view.holders.UserHolder;
import today.kixx.presentation.view.listeners.DelayDebouncingOnClickListener;
import today.kixx.presentation.view.listeners.EndlessListener;
import today.kixx.presentation.view.ui.DividerItemDecoration;
import today.kixx.presentation.view.utils.ConnectionUtils;

public class LeagueUsersFragment extends BaseFragment implements EnterLeagueView, UsersListView {

    @Inject
    EnterLeaguePresenter enterLeaguePresenter;
    @Inject
    UsersListPresenter usersListPresenter;

    @BindView(R.id.rv_players)
    RecyclerView rvPlayers;
    @BindView(R.id.tv_members)
    TextView tvMembers;
    @BindView(R.id.tv_max_members)
    TextView tvMaxMembers;
    @BindView(R.id.tv_last_chance)
    TextView tvLastChance;
    @BindView(R.id.tv_win_money)
    TextView tvWinMoney;
    @BindView(R.id.lt_container)
    FrameLayout ltContainer;

    /**
     * Assigned only in onViewCreated; the click, list and retry callbacks all read it after that
     * point.
     */
    UserListAdapter mAdapter;
    private EndlessListener endlessListener;

    /**
     * Found in the parent fragment's view during onCreateView, not bound from this layout, and
     * left null when there is no parent or the parent has no view yet. onViewCreated uses it
     * directly, so this fragment must be hosted in a parent whose view already holds the button.
     */
    FloatingActionButton fabPlay;


    /**
     * Whether the current user already has a team here; onViewCreated uses it to choose between
     * the change-team and play icons.
     */
    private boolean isUserTeam = false;

    private ConnectionUtils utils;

    /**
     * Set from the arguments and replaced by onLeague; its id goes into every list request, so it
     * must be non-null by onViewCreated.
     */
    private LeagueModel league;
    private int leagueId;


    /**
     * Stores the league and team flag under the LeagueActivity keys that onCreate reads back.
     */
    public static LeagueUsersFragment newInstance(LeagueModel league, boolean userTeam) {
        Bundle args = new Bundle();
        args.putParcelable(LeagueActivity.LEAGUE_MODEL, league);
        args.putBoolean(LeagueActivity.IS_USER_TEAM, userTeam);
        LeagueUsersFragment fragment = new LeagueUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public LeagueUsersFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one onEnterLeague uses to open team completion, so only that
        // result is handled, and a result with no data intent changes nothing.
        if (requestCode == 2) {
            if (data == null)
                return;
            // The returned IS_USER_TEAM extra tells whether the user now holds a team; when true,
            // only the icon changes and the list is kept.
            if (data.getBooleanExtra(LeagueActivity.IS_USER_TEAM, false)) {
                fabPlay.setImageResource(R.drawable.ic_change_team);
            }else {
                // Without a team the current user is dropped from the list, and the list is loaded
                // again from the first page (index 0, 20 items).
                fabPlay.setImageResource(R.drawable.ic_game_play);
                mAdapter.removeItem(App.getInstance().getUserId());
                mAdapter.notifyDataSetChanged();
                mAdapter.removeItems();
                endlessListener.clearCache();
                // Reset so that a retry after a failed reload asks for page 0 again rather than
                // the last page scrolled to.
                page = 0;
                usersListPresenter.getUsersList(league.id, 20, 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.fragment_league_users, container, false);
        ButterKnife.bind(this, containerView);
        if (getParentFragment() != null && getParentFragment().getView() != null) {
            fabPlay = getParentFragment().getView().findViewById(R.id.fab_play);
        }

        return containerView;
    }
/**
 * Index of the last page requested; the endless listener writes it, the reload path resets it and
 * onRetryListener sends it again.
 */
int page = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects both presenters; this must happen before onViewCreated calls setView on them.
        LeagueComponent component = DaggerLeagueComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
        // The arguments are read once here; newInstance always puts LEAGUE_MODEL, and
        // onViewCreated relies on league being set from it.
        if (getArguments() != null) {
            if (getArguments().containsKey(LeagueActivity.LEAGUE_ID)) {
                leagueId = getArguments().getInt(LeagueActivity.LEAGUE_ID);
            }
            if (getArguments().containsKey(LeagueActivity.LEAGUE_MODEL)) {
                league = (LeagueModel) getArguments().getParcelable(LeagueActivity.LEAGUE_MODEL);
            }
            // getBoolean yields false when the key is absent.
            isUserTeam = getArguments().getBoolean(LeagueActivity.IS_USER_TEAM);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters get this view before any request starts, so the first page's callbacks
        // have a receiver.
        usersListPresenter.setView(this);
        enterLeaguePresenter.setView(this);
        // The adapter starts with a progress row and is tinted with the tournament's additional
        // color, or a fixed fallback color when the league has no tournament.
        mAdapter = new UserListAdapter.Builder(getActivity())
                .callback(new UserCallback() {
                    @Override
                    public void onClick(UserHolder viewHolder) {
                        super.onClick(viewHolder);
                        // Uses the holder's current adapter position, since the list may have
                        // changed since binding; NO_POSITION and a null item both open nothing.
                        try {
                            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                UserModel model = mAdapter.getItem(viewHolder.getAdapterPosition());
                                if (model != null) {
                                    Intent intent = new Intent(getActivity(), PublicProfileActivity.class);
                                    intent.putExtra(PublicProfileActivity.PLAYER_ID, model.id);
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCardClick(UserHolder viewHolder) {
                        // Taps on the card open the same public profile as a row tap.
                        super.onCardClick(viewHolder);
                        try {
                            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                UserModel model = mAdapter.getItem(viewHolder.getAdapterPosition());
                                if (model != null) {
                                    Intent intent = new Intent(getActivity(), PublicProfileActivity.class);
                                    intent.putExtra(PublicProfileActivity.PLAYER_ID, model.id);
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                })
                .withProgress(true)
                .setLeagueColor(Color.parseColor(league.tournament != null ? league.tournament.additionalColor : "#2d2d2d"))
                .build();

        // The play button stays visible only for status 1; onLeague repeats this check and also
        // tints the button.
        if (league != null && league.status != 1) {
            fabPlay.setVisibility(View.GONE);
        }

        if (isUserTeam) {
            fabPlay.setImageResource(R.drawable.ic_change_team);
        }else {
            fabPlay.setImageResource(R.drawable.ic_game_play);
        }


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvPlayers.setLayoutManager(manager);
        rvPlayers.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.decorator));
        rvPlayers.setAdapter(mAdapter);

       // Each load-more call records its page before requesting it, so onRetryListener can repeat
       // exactly that page. These requests take their size from the count resource, while the
       // first page and retries ask for 20.
       endlessListener = new EndlessListener(manager) {
            @Override
            public void onLoadMore(int page) {
                LeagueUsersFragment.this.page = page;
                usersListPresenter.getUsersList(league.id, getResources().getInteger(R.integer.count), page);
            }
        };
        rvPlayers.addOnScrollListener(endlessListener);
        // Fills the summary card from the argument league before the first page request goes out.
        onLeague(league);

        // First page: 20 items from index 0, answered through onUsersList or
        // onUsersListConnectionError.
        usersListPresenter.getUsersList(league.id, 20, 0);
        // Each tap passes the current league to the enter presenter, which answers through
        // onEnterLeague or one of the error callbacks.
        fabPlay.setOnClickListener(new DelayDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                enterLeaguePresenter.enter(league);
            }
        });
        // Empty and error states are drawn into ltContainer with the empty-team layout. It is
        // created last, so setUserVisibleHint calls made before this point are dropped by its null
        // check.
        utils = new ConnectionUtils(ltContainer, R.layout.view_empty_state_team);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy, matching their injection in onCreate.
        enterLeaguePresenter.destroy();
        usersListPresenter.destroy();
    }

    /**
     * Stores the model, so later requests and the enter action use it, and refreshes every part of
     * the summary card from it.
     */
    public void onLeague(LeagueModel leagueModel) {
        this.league = leagueModel;
        Timber.tag("Result").d(leagueModel.toString());
        tvMembers.setText(String.valueOf(leagueModel.usersCount));
        // The maximum follows the count with a slash, e.g. 12 and "/20".
        tvMaxMembers.setText(String.format("/%s", leagueModel.usersCountMax));
        if (leagueModel.winnersCount > 0) {
            // choose the plural form from the last two digits of the winners count
            int firstDigit = league.winnersCount % 10;
            // The tens digit: for 112, 112 % 100 is 12, minus 2 is 10, divided by 10 is 1.
            int secondDigit = (league.winnersCount % 100 - firstDigit) / 10;
            // For 21 the digits are 1 and 2, giving the "one" string. For 11 the tens digit is 1,
            // so it falls to the "three" string. 23 gives the "two" string, and 112 gives "three"
            // because its tens digit is 1.
            int res = firstDigit == 1 && secondDigit != 1 ? R.string.screen_league_users_card_finances_text_one :
                    (firstDigit == 2 || firstDigit == 3 || firstDigit == 4) && secondDigit != 1 ? R.string.screen_league_users_card_finances_text_two :
                            R.string.screen_league_users_card_finances_text_three;
            tvWinMoney.setText(getString(res, String.valueOf(league.winnersCount)));
            tvWinMoney.setVisibility(View.VISIBLE);
        } else {
            tvWinMoney.setVisibility(View.GONE);
        }

        // Any non-zero addChance shows the label; INVISIBLE rather than GONE keeps its space in
        // the card.
        if (leagueModel.addChance != 0) {
            tvLastChance.setVisibility(View.VISIBLE);
        } else {
            tvLastChance.setVisibility(View.INVISIBLE);
        }


        // For status 1 the button takes the tournament colors, additionalColor when normal and
        // color when pressed; Color.parseColor throws IllegalArgumentException if either string
        // isn't a valid color.
        if (league.status != 1) {
            fabPlay.setVisibility(View.GONE);
        } else {
            if (leagueModel.tournament != null) {
                fabPlay.setColorNormal(Color.parseColor(leagueModel.tournament.additionalColor));
                fabPlay.setColorPressed(Color.parseColor(leagueModel.tournament.color));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // This can run before onViewCreated has created utils, hence the null check.
        super.setUserVisibleHint(visible);
        if (utils != null)
            utils.setSnackbarVisibility(visible);
    }

    @Override
    public void onEnterLeague(FantasyTeamModel team, LeagueModel leagueModel) {
        // Opens team completion with request code 2, the code onActivityResult checks; it sends
        // the fragment's own league field, not the leagueModel argument.
        Intent intent = new Intent(getActivity(), CompleteTeamActivity.class);
        intent.putExtra("arg_fantasy_team", team);
        intent.putExtra("arg_team", league);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onServerError(ErrorApiResponse errorApiResponse, LeagueModel model) {
        message(errorApiResponse.message);
    }

    @Override
    public void onEnterLeagueConnectionError(LeagueModel model) {
        message(getString(R.string.error_connection));
    }

    /**
     * Every reply first clears the overlay. Only an empty page together with a total of 0 counts
     * as an empty league; anything else goes to the adapter with the total.
     */
    @Override
    public void onUsersList(List<UserModel> users, int count) {
        utils.hide();
        if (users.isEmpty() && count == 0) {
            utils.empty();
            mAdapter.hideProgress();
        } else {
            mAdapter.addItems(users, count);
        }
    }

    @Override
    public void onUsersListConnectionError() {
        // When the progress row is showing and the adapter holds more than one row, utils.part is
        // used; otherwise utils.full. Both get the retry listener, and the progress row is hidden
        // either way.
        if (mAdapter.isShowProgress() && mAdapter.getItemCount() > 1) {
            utils.part(onRetryListener);
        } else {
            utils.full(onRetryListener);
        }
        mAdapter.hideProgress();
    }

    @Override
    public void onError(String error) {
        message(error);
    }

    /**
     * Clears the overlay, brings back the progress row and asks again for the recorded page with
     * 20 items.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            utils.hide();
            mAdapter.showProgress();
            usersListPresenter.getUsersList(league.id, 20, page);
        }
    };

    @Override
    public void onAnalyticsScreen() {
        // Sent 150 ms later; the screen model is built when the delayed task runs, so it uses the
        // league held at that moment.
        new Handler().postDelayed(() -> AnalyticsNew.screen(getScreenAnalytics()), 150);
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // The id is written onto the enum constant itself, so it stays set for any later use of
        // GAME_MEMBERS.
        Screen screen = Screen.GAME_MEMBERS;
        if (league != null) {
            screen.id = league.id;
        }
        return new ScreenAnalyticsModel(screen);
    }
}
