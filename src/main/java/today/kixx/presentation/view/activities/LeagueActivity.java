package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import today.kixx.R;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.view.fragments.LeagueFragment;

/**
 * League card: hosts LeagueFragment for the league given by LEAGUE_MODEL or, without it, by
 * LEAGUE_ID, opened on OPENED_TAB. The other keys name the arguments the league fragments pass
 * among themselves.
 */
public class LeagueActivity extends BaseActivity {
  public static final String LEAGUE_MODEL = "league_model";
  public static final String LEAGUE_ID = "league_id";
  public static final String IS_USER_TEAM = "is_user_team";
  public static final String OPENED_TAB = "opened_tab";
  public static final String USER_TEAM_LIST = "user_team_list";
  public static final String USER_PRIZE_EURO = "user_prize_euro";
  public static final String USER_PRIZE = "user_prize";
  public static final String USER_POINTS = "user_points";
  public static final String USER_PLACE = "user_place";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_league);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("");
    }

    boolean isUserTeam = getIntent().getBooleanExtra(IS_USER_TEAM, false);
    int openedTab = getIntent().getIntExtra(OPENED_TAB, 0);
    // A passed model is shown as it is; without one the fragment loads the league by id.
    LeagueModel league = getIntent().getParcelableExtra(LEAGUE_MODEL);
    if (savedInstanceState == null) {
      if (league != null) {
        addFragment(R.id.main_container, LeagueFragment.newInstance(league, isUserTeam, openedTab));
      } else {
        addFragment(R.id.main_container,
            LeagueFragment.newInstance(getIntent().getIntExtra(LEAGUE_ID, 0), isUserTeam, openedTab));
      }
    }
  }
}
