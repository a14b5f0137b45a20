package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import today.kixx.R;
import today.kixx.presentation.view.fragments.HistoryLeagueFragment;

/**
 * A past league of the user: hosts HistoryLeagueFragment for the LeagueActivity.LEAGUE_ID extra,
 * opened on LeagueActivity.OPENED_TAB (0 without it). The fragment sets the toolbar's title,
 * colour and up arrow.
 */
public class HistoryLeagueActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history_league);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
    }

    if (savedInstanceState == null) {
      addFragment(R.id.main_container, HistoryLeagueFragment.newInstance(
          getIntent().getIntExtra(LeagueActivity.LEAGUE_ID, 0),
          getIntent().getIntExtra(LeagueActivity.OPENED_TAB, 0)));
    }
  }
}
