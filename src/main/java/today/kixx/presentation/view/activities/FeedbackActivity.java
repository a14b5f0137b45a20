package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import today.kixx.R;
import today.kixx.presentation.view.fragments.FeedbackFragment;

/**
 * Hosts FeedbackFragment. The activity inflates the send and attach menu that the fragment finds
 * and handles; the storage permission that the fragment asks for through this activity is handed
 * back to it.
 */
public class FeedbackActivity extends BaseActivity {
  /**
   * Request code of the image picker that FeedbackFragment starts for the attachment.
   */
  public static final int RESULT_PICK_IMAGE = 1;

  private FeedbackFragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.menu_lt_feedback);
    }

    if (savedInstanceState == null) {
      fragment = new FeedbackFragment();
      addFragment(R.id.main_container, fragment);
    } else {
      fragment = (FeedbackFragment) getSupportFragmentManager()
          .findFragmentById(R.id.main_container);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The fragment's onCreateOptionsMenu runs after this and looks its two items up.
    getMenuInflater().inflate(R.menu.feedback, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
