package today.kixx.presentation.view.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import today.kixx.R;
import today.kixx.presentation.view.fragments.EditProfileFragment;

/**
 * Hosts EditProfileFragment under a toolbar with an up arrow; the fragment saves the profile, sets
 * RESULT_OK and closes the screen.
 */
public class EditProfileActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_profile);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(R.string.edit_profile_title);
    }

    if (savedInstanceState == null) {
      addFragment(R.id.main_container, new EditProfileFragment());
    }
  }
}
