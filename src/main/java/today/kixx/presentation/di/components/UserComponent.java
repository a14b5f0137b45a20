/*
 * Declares injection for the login, signup, e-mail, settings and profile-editing fragments, with
 * the overload chosen by the argument's declared type.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.EditProfileFragment;
import today.kixx.presentation.view.fragments.LoginEMailFragment;
import today.kixx.presentation.view.fragments.LoginFragment;
import today.kixx.presentation.view.fragments.LoginSignupEmailFragment;
import today.kixx.presentation.view.fragments.LoginSignupFragment;
import today.kixx.presentation.view.fragments.SendEmailFragment;
import today.kixx.presentation.view.fragments.SettingsFragment;

public interface UserComponent {

  void inject(LoginEMailFragment loginEMailFragment);
  void inject(LoginFragment loginFragment);
  /**
   * In DaggerUserComponent, both signup screens receive a signup presenter and an auth presenter,
   * unlike the login screens, which receive one presenter each.
   */
  void inject(LoginSignupEmailFragment loginSignupEmailFragment);
  void inject(LoginSignupFragment loginSignupFragment);
  void inject(SendEmailFragment sendEmailFragment);
  void inject(SettingsFragment settingsFragment);
  /**
   * In DaggerUserComponent this fills three presenters, the most of any entry here.
   */
  void inject(EditProfileFragment settingsFragment);
}
