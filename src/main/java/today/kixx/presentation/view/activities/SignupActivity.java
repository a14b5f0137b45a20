package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import today.kixx.R;
import today.kixx.presentation.view.fragments.LoginSignupEmailFragment;
import today.kixx.presentation.view.fragments.LoginSignupFragment;

/**
 * Sign-up: LoginSignupFragment with the social buttons, and LoginSignupEmailFragment on top of it
 * for e-mail sign-up (back returns to the first). A fragment that signs the user up sets result 3.
 */
public class SignupActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_signup);

    if (savedInstanceState == null) {
      addFragment(R.id.main_container, new LoginSignupFragment());
    }
  }

  /**
   * Called by LoginSignupFragment's e-mail button.
   */
  public void onEmailSignIn() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.main_container, new LoginSignupEmailFragment())
        .addToBackStack(null)
        .commit();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // VK and Twitter sign-up are started from this activity, so their results are handed to the
    // fragment shown. A result of a request a fragment started itself (its code has the fragment's
    // index in the upper bits) has already reached that fragment through super.
    if ((requestCode >> 16) == 0) {
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
      if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
  }
}
