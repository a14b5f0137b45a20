package today.kixx.presentation.view.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import today.kixx.R;
import today.kixx.presentation.view.fragments.MatchListFragment;

/**
 * The league's matches, to pick a team by: hosts MatchListFragment for the extras "league_id" and
 * "color" (the tournament colour, also used for the toolbar). The fragment returns the pick as
 * RESULT_OK with "team_name" and, for a team, "team_id".
 */
public class MatchListActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_match_list);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.matches_title);
    }

    String color = getIntent().getStringExtra("color");
    if (color != null) {
      toolbar.setBackgroundColor(Color.parseColor(color));
    }
    if (savedInstanceState == null) {
      addFragment(R.id.main_container,
          MatchListFragment.newInstance(getIntent().getIntExtra("league_id", 0), color));
    }
  }
}
