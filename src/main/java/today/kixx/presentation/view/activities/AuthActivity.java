package today.kixx.presentation.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import today.kixx.R;
import today.kixx.presentation.view.fragments.LoginEMailFragment;
import today.kixx.presentation.view.fragments.LoginFragment;

/**
 * Sign-in: LoginFragment with the social buttons, and LoginEMailFragment on top of it for e-mail
 * sign-in (back returns to the first). A fragment that signs the user in sets result 3.
 */
public class AuthActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auth);

    if (savedInstanceState == null) {
      addFragment(R.id.main_container, new LoginFragment());
    }
  }

  /**
   * Called by LoginFragment's e-mail button.
   */
  public void onEmailLogin() {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.main_container, new LoginEMailFragment())
        .addToBackStack(null)
        .commit();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // VK and Twitter sign-in are started from this activity, so their results are handed to the
    // fragment shown. A result of a request a fragment started itself (its code has the fragment's
    // index in the upper bits) has already reached that fragment through super.
    if ((requestCode >> 16) == 0) {
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
      if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
  }
}
