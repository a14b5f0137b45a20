package today.kixx.presentation.view.activities;

import android.os.Bundle;

import today.kixx.R;
import today.kixx.presentation.view.fragments.HistoryFieldFragment;

/**
 * A team's field in full screen: hosts HistoryFieldFragment for the extras "fantasy_players"
 * (the team's FantasyPlayerModel list), "players_count", "user_place" and "users_count". The
 * fragment's own back button closes it.
 */
public class HistoryFieldActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history_field);

    if (savedInstanceState == null) {
      addFragment(R.id.main_container, HistoryFieldFragment.newInstance(
          getIntent().getParcelableArrayListExtra("fantasy_players"),
          getIntent().getIntExtra("players_count", 0),
          getIntent().getIntExtra("user_place", 0),
          getIntent().getIntExtra("users_count", 0)));
    }
  }
}
