/*
 * Startup screen that chains three presenters. It requests the rules, stores them, and then either
 * asks for recommended leagues on a first run or fetches the current user. The responses decide
 * the next screen: the tour when the first-run league query returns results, the league list once
 * user info arrives, or authentication when access is denied. SPUtils preferences hold the
 * first-run and login flags these callbacks read, and a positive league_id extra from the
 * launching intent is passed on to the league list.
 */
package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import today.kixx.App;
import today.kixx.presentation.di.components.DaggerRulesComponent;
import today.kixx.presentation.di.components.RulesComponent;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.RulesModel;
import today.kixx.presentation.model.UserModel;
import today.kixx.presentation.presenter.LeagueListPresenter;
import today.kixx.presentation.presenter.RulesPresenter;
import today.kixx.presentation.presenter.UserInfoPresenter;
import today.kixx.presentation.view.LeagueListView;
import today.kixx.presentation.view.RulesView;
import today.kixx.presentation.view.UserInfoView;
import today.kixx.presentation.view.utils.SPUtils;
import today.kixx.service.LocalAlarmReceiver;

public class SplashActivity extends BaseActivity implements LeagueListView, RulesView, UserInfoView {
  private SPUtils utils;
  private int leagueId;
  /**
   * True only for a positive league_id; with no extras leagueId stays 0, and the -1 default also
   * fails the check.
   */
  private boolean onLeagueId = false;

  @Inject RulesPresenter rulesPresenter;
  @Inject LeagueListPresenter leagueListPresenter;
  @Inject UserInfoPresenter userInfoPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427372);

    RulesComponent rulesComponent = DaggerRulesComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
    rulesComponent.inject(this);
    // All three views are attached before getRules, because its response can start the other two
    // presenters.
    rulesPresenter.setView(this);
    leagueListPresenter.setView(this);
    userInfoPresenter.setView(this);
    utils = new SPUtils(this);
    utils.setEventsShown(false);
    rulesPresenter.getRules();
    utils.setLastLoginTime();
    new LocalAlarmReceiver().setAlarmOnStart(this);

    Intent intent = getIntent();
    if (intent != null ) {

      if(intent.getExtras() != null ) leagueId = intent.getExtras().getInt("league_id", -1);

      if(leagueId > 0){
        onLeagueId = true;
      }
    }

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so later getIntent calls see the newest one; onCreate does not
    // run again, so leagueId keeps its first value.
    setIntent(intent);
  }

  /**
   * Fixed query options for the first-run league request: status 1, sort by start, recommended
   * true, default_in_tournament 1.
   */
  public HashMap<String, String> getFilter() {
    HashMap<String, String> mOption = new HashMap<>();
    mOption.put("status", "1");
    mOption.put("sort", "start");
    mOption.put("recommended", "true");
    mOption.put("default_in_tournament", "1");
    return mOption;
  }

  @Override public void onRules(RulesModel rulesModel) {
    utils.setRules(new Gson().toJson(rulesModel));
    utils.onLogged();
    // First-run branch only when isFirst holds and no first login is recorded; setFirst is called
    // right after the request, before any result arrives.
    if (utils.isFirst() && !utils.getFirstLogin()) {
      leagueListPresenter.getLeagueList(3, 0, getFilter());
      utils.setFirst();
    } else {
      userInfoPresenter.getUserInfo();
    }
  }

  @Override public void onInnerError() {
    // If the rules request fails, stored rules from an earlier launch let startup go on; with none
    // stored only a toast is shown and the screen stays.
    if (utils.getRules() != null) {
      userInfoPresenter.getUserInfo();
    } else {
      Toast.makeText(this, 2131755360, Toast.LENGTH_LONG).show();
    }
  }

  @Override public void onLeagueList(List<LeagueModel> leagueModelList, int total) {
    // Repeats the first-run check and also needs total above 0; with zero leagues the tour is
    // skipped and the user info is fetched instead.
    if (utils.isFirst() && !utils.getFirstLogin() && total > 0) {
      startActivity(new Intent(SplashActivity.this, TourActivity.class));
    } else {
      userInfoPresenter.getUserInfo();
    }
  }

  @Override public void onConnectionError() {
    Toast.makeText(this, 2131755360, Toast.LENGTH_LONG).show();
  }

  @Override public void onUserInfo(UserModel userModel) {
    // A null user leaves the splash showing, with no navigation.
    if (userModel != null) {
      App.getInstance().setUser(userModel);
      Intent intent = new Intent(this, LeagueListActivity.class);
      // Passes the id on only when onCreate found a positive one.
      if(onLeagueId){
        intent.putExtra("league_id", leagueId);
      }
      startActivity(intent);
    }
  }

  @Override public void onAccessDenied() {
    startActivity(new Intent(SplashActivity.this, AuthActivity.class));
  }
}
