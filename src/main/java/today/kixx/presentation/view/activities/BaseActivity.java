package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import today.kixx.App;
import today.kixx.R;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.ApplicationComponent;
import today.kixx.presentation.di.modules.ActivityModule;

/**
 * Base of every screen: reaches the application graph, swaps fragments in a container and reports
 * the screen to analytics (subclasses override onAnalyticsScreen and getScreenAnalytics).
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApplicationComponent().inject(this);
  }

  protected void addFragment(int containerViewId, Fragment fragment) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(containerViewId, fragment);
    fragmentTransaction.commit();
  }

  protected void replaceFragment(int containerViewId, Fragment fragment) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(containerViewId, fragment);
    fragmentTransaction.commit();
  }

  protected void removeFragment(Fragment fragment) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.remove(fragment);
    fragmentTransaction.commit();
  }

  /**
   * The up arrow behaves exactly like back.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The screen's toolbar, looked up by R.id.toolbar; null when the layout has none.
   */
  public Toolbar getToolbar() {
    return (Toolbar) findViewById(R.id.toolbar);
  }

  protected ApplicationComponent getApplicationComponent() {
    return ((App) getApplication()).getApplicationComponent();
  }

  protected ActivityModule getActivityModule() {
    return new ActivityModule(this);
  }

  /**
   * Reports this screen to analytics; a screen that reports itself overrides it.
   */
  public void onAnalyticsScreen() {
  }

  /**
   * The screen that events sent from here are tagged with; null where a screen names none.
   */
  public ScreenAnalyticsModel getScreenAnalytics() {
    return null;
  }
}
