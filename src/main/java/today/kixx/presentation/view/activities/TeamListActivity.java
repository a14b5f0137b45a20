/*
 * Search screen that hosts either a team or a country search fragment, chosen by the "search_for"
 * intent extra, and finishes at once if that extra is absent. Typing clears the fragment's items,
 * shows its progress and schedules a search 750 ms later. Each new keystroke cancels the pending
 * run, so only the last text is searched. Submitting a new query searches at once, while
 * submitting the current query again only hides the keyboard. Leaving through back or the up arrow
 * reports RESULT_CANCELED.
 */
package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.onesignal.R;

import today.kixx.presentation.di.components.DaggerSettingsComponent;
import today.kixx.presentation.di.components.SettingsComponent;
import today.kixx.presentation.view.fragments.SearchCountryFragment;
import today.kixx.presentation.view.fragments.SearchTeamFragment;
import today.kixx.presentation.view.fragments.SearchViewFragment;

public class TeamListActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.lt_container) FrameLayout ltContainer;

  @BindView(R.id.sv) MaterialSearchView svSearch;

  private SettingsComponent settingsComponent;

  /**
   * A Handler created without a looper uses the looper of the thread that builds the activity, and
   * the delayed search runs on that thread.
   */
  Handler handler = new Handler();

  private SearchViewFragment searchFragment;

  /**
   * The last text typed or submitted; on submit it tells a repeated query from a new one.
   */
  private String searchQuery;

  @Override
  public void onBackPressed() {
    // Set before super so the result is in place when the activity finishes.
    setResult(RESULT_CANCELED);
    super.onBackPressed();
  }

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

  @Override
  public void onPause() {
    super.onPause();

    // Closes the search view and hides the keyboard whenever the screen leaves the foreground.
    if (svSearch != null) {
      svSearch.closeSearch();
      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(svSearch.getWindowToken(), 0);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(2131492866, menu);
    MenuItem item = menu.findItem(R.id.id_search_action);
    svSearch.setMenuItem(item);
    svSearch.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {

        // Returns true only when the submitted text repeats the current query.
        boolean close = false;
        if (searchQuery.equals(query) ) {
          InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(svSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          close = true;
        }
        else {
          searchQuery = query;
          // Cancels any pending delayed search so a stale run does not follow the submitted query.
          handler.removeCallbacks(runnable);
          searchFragment.onTextChanged(query);
          toolbar.setTitle(query);
        }

        return close;
      }

      @Override public boolean onQueryTextChange(String newText) {
        // Empty text, as after clearing the field, leaves the items, the progress and any pending
        // search as they are.
        if(!newText.equals("")) {
          searchFragment.onRemoveItems();
          searchFragment.onShowProgress();
          searchQuery = newText;
          handler.removeCallbacks(runnable);
          // For example, typing "ab" quickly posts a run after "a", cancels it on "b", and
          // searches "ab" 750 ms after the last key.
          handler.postDelayed(runnable, 750);
        }
        return false;
      }
    });

    return true;
  }

  /**
   * Reads searchQuery when it runs, not when it was posted, so it always searches the latest text.
   */
  Runnable runnable = new Runnable() {
    public void run() {
      searchFragment.onTextChanged(searchQuery);
      toolbar.setTitle(searchQuery);
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427368);
    ButterKnife.bind(this);

    settingsComponent = DaggerSettingsComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
    settingsComponent.inject(this);
    final Intent extras = getIntent();

    if(extras!= null && extras.hasExtra("search_for")) {
      if(extras.getStringExtra("search_for").equals("search_for_team")) {
        svSearch.setHint(getString(2131755379));
        toolbar.setTitle(2131755379);
        // The fragment is also kept as a SearchViewFragment so the search callbacks can drive it.
        Fragment fragment = new SearchTeamFragment();
        replaceFragment(R.id.main_container, fragment);
        searchFragment = (SearchViewFragment) fragment;
      } else {
        if(extras.getStringExtra("search_for").equals("search_for_country")) {
          svSearch.setHint(getString(2131755380));
          toolbar.setTitle(2131755380);
          Fragment fragment = new SearchCountryFragment();
          replaceFragment(R.id.main_container, fragment);
          searchFragment = (SearchViewFragment) fragment;
        }
      }
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    } else {
      // Without the extra no search fragment is chosen, so the screen closes.
      finish();
    }
  }
}
