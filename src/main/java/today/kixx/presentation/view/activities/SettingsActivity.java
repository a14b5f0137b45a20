/*
 * Hosts the settings fragment under a toolbar whose up arrow acts as back. It reports a settings
 * screen view to analytics each time onCreate runs.
 */
package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.onesignal.R;

import today.kixx.analytic.AnalyticsNew;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.view.fragments.SettingsFragment;

public class SettingsActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean b;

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

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427360);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Only on first creation; after recreation the framework restores the fragment itself.
    if (savedInstanceState == null) {
      SettingsFragment fragment = new SettingsFragment();
      addFragment(R.id.main_container, fragment);
    }
    // Runs on every onCreate, recreation included, so one visit may be reported more than once.
    onAnalyticsScreen();
  }

  @Override
  public void onAnalyticsScreen() {
    // The enum constant's name is lowercased before sending, so a constant named SETTINGS is sent
    // as "settings".
    AnalyticsNew.screen(ScreenAnalyticsModel.Screen.SETTINGS.toString().toLowerCase());
  }

}
