package today.kixx.presentation.view.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import today.kixx.App;
import today.kixx.analytic.screen.ScreenAnalyticsModel;
import today.kixx.presentation.di.components.ApplicationComponent;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.view.activities.BaseActivity;

/**
 * Base of every fragment: reaches the application graph through its activity, the host's toolbar
 * and the analytics screen hooks that subclasses override.
 */
public abstract class BaseFragment extends Fragment {

  protected ApplicationComponent getApplicationComponent() {
    return ((App) getActivity().getApplication()).getApplicationComponent();
  }

  protected ActivityModule getActivityModule() {
    return new ActivityModule(getActivity());
  }

  /**
   * The host's toolbar; null when the host is no BaseActivity or has none.
   */
  protected Toolbar getToolbar() {
    if (getActivity() instanceof BaseActivity) {
      return ((BaseActivity) getActivity()).getToolbar();
    }
    return null;
  }

  /**
   * The host's support action bar; null when the host has none.
   */
  protected ActionBar getActionBar() {
    return ((AppCompatActivity) getActivity()).getSupportActionBar();
  }

  /**
   * Shows the text as a short toast; nothing when the fragment is no longer attached.
   */
  protected void message(String text) {
    if (getActivity() != null) {
      Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Reports this screen to analytics; a fragment that reports itself overrides it.
   */
  public void onAnalyticsScreen() {
  }

  /**
   * The screen that events sent from here are tagged with; null where a fragment names none.
   */
  public ScreenAnalyticsModel getScreenAnalytics() {
    return null;
  }
}
