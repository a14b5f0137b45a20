/*
 * Shows a send-email fragment in the main container, adding it only on first creation so a
 * restored fragment is not duplicated.
 */
package today.kixx.presentation.view.activities;

import android.os.Bundle;

import com.onesignal.R;

import today.kixx.presentation.view.fragments.SendEmailFragment;

public class SendEmailActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131427370);

    if (savedInstanceState == null) {
      addFragment(R.id.main_container, new SendEmailFragment());
    }
  }
}
