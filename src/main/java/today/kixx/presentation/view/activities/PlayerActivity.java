package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import today.kixx.R;
import today.kixx.presentation.view.fragments.PlayerFragment;

/**
 * Player card: hosts PlayerFragment for the extras "league_id", "player_id", "color" and
 * "additional_color". With "player_selected" the button takes the player out of the team, and
 * without it, unless "player_lock" is set, it adds him. Either way the screen closes with RESULT_OK,
 * "player_add" (true to add, false to remove) and "player_model" (the loaded player).
 */
public class PlayerActivity extends BaseActivity {
  private PlayerFragment fragment;
  private boolean selected;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_player);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("");
    }

    Intent intent = getIntent();
    String color = intent.getStringExtra("color");
    String additionalColor = intent.getStringExtra("additional_color");
    if (color != null) {
      toolbar.setBackgroundColor(Color.parseColor(color));
    }

    selected = intent.getBooleanExtra("player_selected", false);
    FloatingActionButton fab = findViewById(R.id.fab_player);
    if (selected || !intent.getBooleanExtra("player_lock", false)) {
      fab.setImageResource(selected ? R.drawable.ic_close : R.drawable.ic_add);
      if (additionalColor != null) {
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(additionalColor)));
      }
      fab.setOnClickListener(v -> onPlayerPick());
    } else {
      fab.setVisibility(View.GONE);
    }

    if (savedInstanceState == null) {
      fragment = PlayerFragment.newInstance(intent.getIntExtra("league_id", 0),
          intent.getIntExtra("player_id", 0), color, additionalColor);
      addFragment(R.id.main_container, fragment);
    } else {
      fragment = (PlayerFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
  }

  /**
   * Does nothing until the fragment has loaded the player.
   */
  private void onPlayerPick() {
    if (fragment.playerModel != null) {
      setResult(RESULT_OK, new Intent()
          .putExtra("player_add", !selected)
          .putExtra("player_model", fragment.playerModel));
      finish();
    }
  }
}
