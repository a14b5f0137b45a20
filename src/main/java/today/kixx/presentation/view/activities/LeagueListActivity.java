package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.R;
import today.kixx.presentation.di.components.DaggerLeagueComponent;
import today.kixx.presentation.di.components.LeagueComponent;
import today.kixx.presentation.model.ChangeUserModel;
import today.kixx.presentation.model.FilterTournamentModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.MetaModel;
import today.kixx.presentation.model.RandomNameModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.UserInfoPresenter;
import today.kixx.presentation.view.LeagueView;
import today.kixx.presentation.view.RandomTeamNameView;
import today.kixx.presentation.view.UserInfoView;
import today.kixx.presentation.view.adapters.callback.EmailCallback;
import today.kixx.presentation.view.dialogs.EmailDialog;
import today.kixx.presentation.view.fragments.LeagueListFragment;
import today.kixx.presentation.view.fragments.SidebarFragment;
import today.kixx.presentation.view.utils.SPUtils;

/**
 * The lobby: LeagueListFragment (or the fragment a sidebar entry puts in its place) under the
 * toolbar, and SidebarFragment in the drawer. Extras: "league_id" opens that league's card once it
 * is loaded, "tournament_id" (a FilterTournamentModel) filters the list by that tournament; both
 * are read again when the activity is brought back with a new intent. Request codes of the
 * screens it starts or that are started through it: 0 profile, 1 a paid league's team, 3 sign-in,
 * 5 the tournament filter.
 */
public class LeagueListActivity extends BaseActivity implements LeagueView, RandomTeamNameView, UserInfoView {

  @Inject UserInfoPresenter userInfoPresenter;
  @Inject LeaguePresenter leaguePresenter;
  @Inject ChangeUserInfoPresenter changeUserInfoPresenter;

  private DrawerLayout drawerLayout;
  private LeagueListFragment leagueListFragment;
  private SidebarFragment sidebarFragment;
  private EmailDialog emailDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_league_list);

    LeagueComponent component = DaggerLeagueComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
    component.inject(this);
    userInfoPresenter.setView(this);
    leaguePresenter.setView(this);
    changeUserInfoPresenter.setView(this);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    drawerLayout = findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
        R.string.drawer_open, R.string.drawer_close);
    drawerLayout.addDrawerListener(toggle);
    toggle.syncState();

    // recreate() (the sidebar asks for it) restores both fragments from the fragment manager.
    if (savedInstanceState == null) {
      FilterTournamentModel tournament = getIntent().getParcelableExtra("tournament_id");
      leagueListFragment = tournament != null ? LeagueListFragment.newInstance(tournament) : new LeagueListFragment();
      sidebarFragment = SidebarFragment.newInstance(true);
      addFragment(R.id.main_container, leagueListFragment);
      addFragment(R.id.sidebar_container, sidebarFragment);
      onLeagueId(getIntent());
    } else {
      sidebarFragment = (SidebarFragment) getSupportFragmentManager().findFragmentById(R.id.sidebar_container);
      Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
      leagueListFragment = shown instanceof LeagueListFragment ? (LeagueListFragment) shown : new LeagueListFragment();
    }

    // Set by the tour when it sent a new user to sign up: asks once for an e-mail to subscribe.
    if (App.getInstance().isEmailDialogShow) {
      App.getInstance().isEmailDialogShow = false;
      emailDialog = new EmailDialog(this, new EmailCallback() {
        @Override
        public void onSubscribe(String email) {
          HashMap<String, String> options = new HashMap<>();
          options.put("email", email);
          changeUserInfoPresenter.changeUserInfo(options);
        }

        @Override
        public void onClose() {
          emailDialog.dismiss();
        }
      });
      emailDialog.show();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    onLeagueId(intent);
    FilterTournamentModel tournament = intent.getParcelableExtra("tournament_id");
    if (tournament != null) {
      if (leagueListFragment.isAdded()) {
        leagueListFragment.onIntent(tournament);
      } else {
        leagueListFragment = LeagueListFragment.newInstance(tournament);
        sidebarFragment.createTeam();
      }
    }
  }

  /**
   * A positive "league_id" (from a push or the splash screen) loads that league; onLeague opens it.
   */
  private void onLeagueId(Intent intent) {
    int leagueId = intent.getIntExtra("league_id", 0);
    if (leagueId > 0) {
      leaguePresenter.getLeague(leagueId);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The header of the sidebar shows the user as the server has it now.
    renewProfile();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    userInfoPresenter.destroy();
    leaguePresenter.destroy();
    changeUserInfoPresenter.destroy();
  }

  @Override
  public void onBackPressed() {
    // Back closes the drawer first, then returns from a sidebar screen to the lobby.
    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
      closeDrawer();
    } else if (getSupportFragmentManager().findFragmentById(R.id.main_container) != leagueListFragment) {
      sidebarFragment.createTeam();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 5) {
      // The tournament picked in SelectTournamentActivity ("tournament_arg").
      leagueListFragment.onActivityResult(requestCode, resultCode, data);
    } else if (requestCode == 3 && resultCode == 3) {
      // Signed in from the sidebar.
      sidebarFragment.onLogin();
    }
  }

  public void closeDrawer() {
    drawerLayout.closeDrawer(GravityCompat.START);
  }

  /**
   * Shows the lobby in the main container.
   */
  public void onContest() {
    replaceFragment(leagueListFragment);
  }

  /**
   * Back to the lobby to pick a league, with the lobby entry of the sidebar selected.
   */
  public void createTeam() {
    sidebarFragment.createTeam();
  }

  public LeagueListFragment getLeagueListFragment() {
    return leagueListFragment;
  }

  /**
   * Opens the tournament filter; the pick comes back to onActivityResult with request code 5.
   */
  public void getTournament() {
    startActivityForResult(new Intent(this, SelectTournamentActivity.class), 5);
  }

  /**
   * Opens the events feed when the lobby's meta reports new events and the feed has not been shown
   * since the app started.
   */
  public void onUserEvents(MetaModel meta) {
    SPUtils utils = new SPUtils(this);
    if (meta != null && meta.newEvents && !utils.isEventsShown()) {
      utils.setEventsShown(true);
      startActivity(new Intent(this, EventsActivity.class));
    }
  }

  /**
   * Reloads the user (balance, level, licence) for the sidebar header.
   */
  public void renewProfile() {
    userInfoPresenter.getUserInfo();
  }

  /**
   * Puts the fragment in the main container.
   */
  public void replaceFragment(Fragment fragment) {
    replaceFragment(R.id.main_container, fragment);
  }

  /**
   * The time left as "2 days 03:04:05", or "03:04:05" under a day.
   */
  public static String getDurationBreakdown(long millis) {
    long days = TimeUnit.MILLISECONDS.toDays(millis);
    millis -= TimeUnit.DAYS.toMillis(days);
    long hours = TimeUnit.MILLISECONDS.toHours(millis);
    millis -= TimeUnit.HOURS.toMillis(hours);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
    millis -= TimeUnit.MINUTES.toMillis(minutes);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

    String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    if (days > 0) {
      return days + " " + App.getInstance().getString(days == 1 ? R.string.day : R.string.days) + " " + time;
    }
    return time;
  }

  @Override
  public void onLeague(LeagueModel league) {
    if (league != null) {
      Intent intent = new Intent(this, LeagueActivity.class);
      intent.putExtra(LeagueActivity.LEAGUE_MODEL, league);
      intent.putExtra(LeagueActivity.IS_USER_TEAM, league.userHasTeam);
      startActivity(intent);
    }
  }

  @Override
  public void onLeagueConnectionError() {
    Toast.makeText(this, R.string.error_server_connection_short, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onUserInfo(UserModel user) {
    if (user != null) {
      sidebarFragment.onUserInfo(user);
    }
  }

  /**
   * The session is gone: back to sign-in.
   */
  @Override
  public void onAccessDenied() {
    startActivity(new Intent(this, AuthActivity.class));
    finish();
  }

  @Override
  public void onRandomTeamName(RandomNameModel randomNameModel) {
  }

  @Override
  public void onChangeUserInfo(ChangeUserModel changeUserModel) {
    if (changeUserModel != null && changeUserModel.user != null) {
      sidebarFragment.onUserInfo(changeUserModel.user);
    }
  }

  @Override
  public void onError(String error) {
    Toast.makeText(this, error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onConnectionError() {
    Toast.makeText(this, R.string.error_server_connection_short, Toast.LENGTH_LONG).show();
  }
}
