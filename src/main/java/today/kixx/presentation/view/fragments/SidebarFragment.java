/*
 * Builds and drives the navigation drawer of LeagueListActivity: a RecyclerView whose
 * TeamExpandableAdapter shows a fixed list of menu entries plus the user's teams loaded by
 * UserTeamsPresenter. onCreate injects the presenter through Dagger and registers with EventBus.
 * onViewCreated builds the menu list, wires each entry's click callback, attaches the adapter and
 * then asks the presenter for the team list, which comes back through onUserTeamList. Menu clicks
 * close the drawer, move the selection highlight and either swap the activity's main fragment or
 * start another activity. The host activity must be a LeagueListActivity, because the callbacks
 * cast getActivity() to it.
 */
package today.kixx.presentation.view.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.event.EventAnalyticsModel;
import today.kixx.analytic.event.MoneyAnalyticsModel;
import today.kixx.analytic.event.ShareAnalyticsModel;
import today.kixx.analytic.event.SimpleEventAnalyticsModel;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.events.TeamChangedEvent;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.UserTeamsPresenter;
import today.kixx.presentation.view.UserTeamListView;
import today.kixx.presentation.view.activities.AboutActivity;
import today.kixx.presentation.view.activities.AuthActivity;
import today.kixx.presentation.view.activities.FeedbackActivity;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.LicenseActivity;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.SettingsActivity;
import today.kixx.presentation.view.activities.WebViewActivity;
import today.kixx.presentation.view.adapters.TeamExpandableAdapter;
import today.kixx.presentation.view.adapters.callback.MyTeamCallback;
import today.kixx.presentation.view.adapters.callback.ProfileCallback;
import today.kixx.presentation.view.adapters.callback.SidebarMenuItemCallback;
import today.kixx.presentation.view.holders.SidebarMenuItemViewHolder;
import today.kixx.presentation.view.holders.UserLeagueViewHolder;
import today.kixx.presentation.view.holders.items.SidebarMenuItem;
import today.kixx.presentation.view.utils.ConnectionUtils;

/**
 * Implements UserTeamListView so the presenter can push team lists and connection errors back
 * here.
 */
public class SidebarFragment extends BaseFragment implements UserTeamListView {

    /**
     * Filled by component.inject in onCreate; it is package-private so the injector class can
     * assign it.
     */
    @Inject
    UserTeamsPresenter userTeamsPresenter;

    @BindView(R.id.rv_teams)
    RecyclerView rvTeams;
    @BindView(R.id.ltContainer)
    ViewGroup ltContainer;
    /**
     * onViewCreated fixes the order as 0 header, 1 lobby, 2 leagues, 3 about, 4 history, 5 rate, 6
     * share, 7 feedback, 8 settings. selectLobby, createTeam and the team callback select entries
     * by these indexes, so inserting an entry shifts what they highlight.
     */
    List<SidebarMenuItem> menuItems;

    private TeamExpandableAdapter adapter;
    private ConnectionUtils utils;

    /**
     * Whether the team list is shown expanded. It is passed to adapter.setTeamList each time a
     * list arrives, and it is updated by the leagues entry's onExpanded.
     */
    private boolean doExpand = true;
    /**
     * Hides the connection overlay and asks the presenter for the teams again.
     */
    View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            utils.hide();
            userTeamsPresenter.getUserTeamList();
        }
    };

    /**
     * Stores the expanded flag under "was_expanded" in the fragment arguments, which the framework
     * keeps across fragment recreation; onViewCreated reads it back.
     */
    public static SidebarFragment newInstance(boolean doExpand) {
        Bundle args = new Bundle();
        args.putBoolean("was_expanded", doExpand);
        SidebarFragment fragment = new SidebarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_lt_sidebar, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LeagueComponent component = DaggerLeagueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
        setHasOptionsMenu(true);
        // EventBus throws if a subscriber that is already registered registers again, so the check
        // avoids that failure.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and stops EventBus delivery to onTeamChanged once the fragment is
        // gone.
        userTeamsPresenter.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Leaves the lobby entry (index 1) as the only highlighted item. unSelectAll first clears any
     * team or menu selection, and notifyDataSetChanged redraws every row because more than one row
     * may have changed.
     */
    public void selectLobby() {
        adapter.unSelectAll();
        menuItems.get(1).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the key is absent, doExpand keeps its default of true. Each new view reloads the
        // flag from the arguments, so a value set by onExpanded lasts only for the life of this
        // view.
        if (getArguments().containsKey("was_expanded")) doExpand = getArguments().getBoolean("was_expanded");

        // The view must be set before the request at the end of this method, so the presenter has
        // somewhere to deliver results.
        userTeamsPresenter.setView(this);

        // Overlay helper on ltContainer, used by the retry listener.
        utils = new ConnectionUtils(ltContainer);

        menuItems = new ArrayList<>();
        // Index 0 is an entry named header with no icon; its click does nothing beyond the base
        // callback.
        menuItems.add(new SidebarMenuItem("header", 0, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                super.onClick(holder);
            }
        }));
        // Lobby marks itself selected and asks the activity to show the contest screen;
        // setFirst(true) is set only on this entry.
        menuItems.add(new SidebarMenuItem(getString(R.string.menu_lt_lobby), R.drawable.ic_lt_sidebar_lobby, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.unSelectAll();
                holder.item.setSelected(true);
                adapter.notifyDataSetChanged();
                ((LeagueListActivity) getActivity()).onContest();
            }
        }).setFirst(true));
        // Leagues shows a fresh UserTeamListFragment with no league chosen. Its onExpanded hook
        // records the team-list state.
        menuItems.add(new SidebarMenuItem(getString(R.string.menu_lt_leagues), R.drawable.ic_lt_sidebar_leagues, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.unSelectAll();
                holder.item.setSelected(true);
                adapter.notifyDataSetChanged();
                ((LeagueListActivity) getActivity()).replaceFragment(new UserTeamListFragment());
            }

            @Override
            public void onExpanded(boolean doExpand) {
                // Kept so the next onUserTeamList rebuilds the list in the same state. For
                // example, collapsing logs MY_TEAMS with the value hide.
                SidebarFragment.this.doExpand = doExpand;
                String value = doExpand?"show":"hide";
                AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.MY_TEAMS, value, getScreenAnalytics()));
            }
        }));
        // About opens a separate activity and leaves the current highlight as it is, since the
        // main content does not change.
        menuItems.add(new SidebarMenuItem(getString(R.string.about), R.drawable.ic_lt_sidebar_about, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.notifyDataSetChanged();
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        }));
        // History follows the same pattern as leagues: it takes the highlight and replaces the
        // main fragment.
        menuItems.add(new SidebarMenuItem(getString(R.string.menu_lt_history), R.drawable.ic_lt_sidebar_history, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.unSelectAll();
                holder.item.setSelected(true);
                adapter.notifyDataSetChanged();
                ((LeagueListActivity) getActivity()).replaceFragment(new HistoryFragment());
            }
        }));
        // Rate, share, feedback and settings only refresh their own row, so the highlight stays on
        // the current screen.
        menuItems.add(new SidebarMenuItem(getString(R.string.menu_lt_rate), R.drawable.ic_lt_sidebar_rate, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.notifyItemChanged(holder.getAdapterPosition());
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the store as its own document in a separate task and keeps it out of the
                // history stack, so going back returns to this app.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    getActivity().startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // no market app installed, fall back to the store web page
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                // Logged only after one of the two launch paths returns without throwing.
                AnalyticsNew.event(new SimpleEventAnalyticsModel(SimpleEventAnalyticsModel.Type.RATE, "click", getScreenAnalytics()));
            }
        }));
        menuItems.add(new SidebarMenuItem(getString(R.string.menu_lt_share), R.drawable.ic_lt_sidebar_share, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.notifyItemChanged(holder.getAdapterPosition());
                String appLinkUrl = getActivity().getString(R.string.app_link_home);
                String previewImageUrl = getActivity().getString(R.string.preview_image);

                // The attempt is logged before canShow is checked, so it is recorded even when the
                // invite dialog cannot appear and nothing else happens.
                AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.INVITE_FRIENDS, "attempt"), getScreenAnalytics()));
                if (AppInviteDialog.canShow()) {
                    AppInviteContent content = new AppInviteContent.Builder()
                            .setApplinkUrl(appLinkUrl)
                            .setPreviewImageUrl(previewImageUrl)
                            .build();
                    // A new callback manager is created on each click, and only onSuccess logs an
                    // event; cancel and error do nothing.
                    AppInviteDialog dialog = new AppInviteDialog(getActivity());
                    CallbackManager callbackManager = CallbackManager.Factory.create();
                    dialog.registerCallback(callbackManager, new FacebookCallback<AppInviteDialog.Result>() {
                        @Override
                        public void onSuccess(AppInviteDialog.Result result) {
                            AnalyticsNew.event(new EventAnalyticsModel(new ShareAnalyticsModel(ShareAnalyticsModel.Share.INVITE_FRIENDS, "success"), getScreenAnalytics()));
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(FacebookException error) {
                        }
                    });
                    dialog.show(content);
                }
            }
        }));
        menuItems.add(new SidebarMenuItem(getString(R.string.menu_lt_feedback), R.drawable.ic_lt_sidebar_feedback, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.notifyItemChanged(holder.getAdapterPosition());
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
            }
        }));
        menuItems.add(new SidebarMenuItem(getString(R.string.menu_lt_settings), R.drawable.ic_lt_sidebar_settings, new SidebarMenuItemCallback() {
            @Override
            public void onClick(SidebarMenuItemViewHolder holder) {
                ((LeagueListActivity) getActivity()).closeDrawer();
                adapter.notifyItemChanged(holder.getAdapterPosition());
                startActivity(new Intent(getActivity(), SettingsActivity.class));
            }
        }));
        // The adapter receives the menu list together with a profile callback and a team-row
        // callback.
        adapter = new TeamExpandableAdapter.Builder(getActivity(), menuItems)
                .profileCallback(new ProfileCallback() {
                    @Override
                    public void onProfileClick() {
                        // Signed-in users go to their profile (request 0) and others go to sign-in
                        // (request 3). Both are started from the activity, so their results are
                        // returned to the activity.
                        if (App.getInstance().getCurrentUser() != null)
                            getActivity().startActivityForResult(new Intent(getActivity(), ProfileActivity.class), 0);
                        else
                            getActivity().startActivityForResult(new Intent(getActivity(), AuthActivity.class), 3);
                    }

                    @Override
                    public void onAddFunds() {
                        // Mode 2 opens the web view for adding funds, without waiting for a
                        // result.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("mode", 2);
                        startActivity(intent);

                        AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(MoneyAnalyticsModel.Money.TRANSFER, "add"), getScreenAnalytics()));
                    }

                    @Override
                    public void onActivateAccount() {
                        // Mode 1 opens activation. It is started from the fragment with request 1,
                        // so its result reaches onActivityResult here.
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("mode", 1);
                        startActivityForResult(intent, 1);

                        AnalyticsNew.event(new EventAnalyticsModel(new MoneyAnalyticsModel(MoneyAnalyticsModel.Money.TRANSFER, "activate"), getScreenAnalytics()));
                    }

                    @Override
                    public void onLicenseClick() {
                        // Requires a logged-in user, because getCurrentUser() is dereferenced without a
                        // null check.
                        startActivity(new Intent(getActivity(), LicenseActivity.class)
                                .putExtra("model", App.getInstance().getCurrentUser().license)
                                .putExtra("next", App.getInstance().getCurrentUser().nextLicense));
                    }
                })
                .callback(new MyTeamCallback() {
                    @Override
                    public void onClick(UserLeagueViewHolder holder) {
                        super.onClick(holder);
                        // adapter.get returns the league behind the tapped row, or null. Only a
                        // real league swaps the screen: a copy of the full list is passed along
                        // with the chosen league, and the drawer is closed.
                        LeagueModel league = adapter.get(holder);
                        if (league != null) {
                            ArrayList<LeagueModel> teams = new ArrayList<LeagueModel>(adapter.getLeagueList());
                            ((LeagueListActivity) getActivity()).replaceFragment(UserTeamListFragment.newInstance(teams, league));
                            ((LeagueListActivity) getActivity()).closeDrawer();
                        }
                        // Whether or not a league was found, the highlight moves to the leagues
                        // entry at index 2.
                        adapter.unSelectAll();
                        menuItems.get(2).setSelected(true);
                        adapter.notifyDataSetChanged();
                    }
                })
                .build();
        // The list request is sent only after the adapter exists, so onUserTeamList has an adapter
        // to fill.
        rvTeams.setAdapter(adapter);
        rvTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        userTeamsPresenter.getUserTeamList();
    }

    /**
     * Reloads the teams, for use after a sign-in.
     */
    public void onLogin() {
        userTeamsPresenter.getUserTeamList();
    }

    /**
     * Stores the user app-wide, then redraws only adapter row 0 rather than the whole list.
     */
    public void onUserInfo(UserModel user) {
        App.getInstance().setUser(user);
        adapter.setUserInfoModel(user);
        adapter.notifyItemChanged(0);
    }

    /**
     * Makes the same selection change as selectLobby, then shows the activity's league list
     * fragment in the main area.
     */
    public void createTeam() {
        adapter.unSelectAll();
        menuItems.get(1).setSelected(true);
        adapter.notifyDataSetChanged();
        ((LeagueListActivity) getActivity()).replaceFragment(((LeagueListActivity) getActivity()).getLeagueListFragment());
    }

    @Override
    public void onUserTeamList(List<LeagueModel> leagueList) {
        // Replaces the adapter's teams, expanded or collapsed according to doExpand.
        adapter.setTeamList(leagueList, doExpand);
    }

    @Override
    public void onConnectionError() {
        // Only shows a message; the list keeps whatever it showed before.
        message(getString(R.string.number_connection_error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code: any result of 1 delivered here recreates
        // the host activity along with its fragments.
        if (resultCode == 1) getActivity().recreate();
    }

    /**
     * EventBus calls this on the posting thread (its default mode) whenever a TeamChangedEvent is
     * posted, and it reloads the team list.
     */
    @Subscribe
    public void onTeamChanged(TeamChangedEvent event) {
        userTeamsPresenter.getUserTeamList();
    }

    @Override
    public ScreenAnalyticsModel getScreenAnalytics() {
        // Every analytics event sent from the drawer is tagged with the SIDEBAR screen.
        return new ScreenAnalyticsModel(ScreenAnalyticsModel.Screen.SIDEBAR);
    }
}
