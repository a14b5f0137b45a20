/*
 * Hosts a public profile fragment for the player id passed in the launching intent, under a
 * toolbar whose up arrow acts as back.
 */
package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onesignal.R;

import today.kixx.presentation.view.fragments.PublicProfileFragment;

public class PublicProfileActivity extends BaseActivity {
  /**
   * Intent extra key for the player id; a missing extra yields 0, which is handed to the fragment
   * unchanged.
   */
  public static String PLAYER_ID = "player_id";
  @BindView(R.id.toolbar) Toolbar toolbar;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427358);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(2131755324);
      // Runs only when an action bar exists, like the title and up arrow above.
      toolbar.setBackgroundResource(2131099810);
    }
    
    // Skipped on recreation, because the framework restores the fragment and adding it again would
    // duplicate it.
    if (savedInstanceState == null) {
      addFragment(R.id.main_container, PublicProfileFragment.newInstance(getIntent().getIntExtra(PLAYER_ID, 0)));
    }
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean b;
    
    // The up arrow is treated as back; every other item goes to the superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        b = true;
        break;
      default:
        b = super.onOptionsItemSelected(item);
    }
    
    return b;
  }
  
}
