/*
 * Assigns presenter instances into three fields of an EditProfileFragment, with one static setter
 * per field, so a caller that already holds the presenters can fill the fragment from outside.
 * Each setter writes the given reference directly with no null check, so passing null leaves that
 * field null.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.RandomteamNamePresenter;
import today.kixx.presentation.presenter.UploadAvatarPresenter;

public final class EditProfileFragment_MembersInjector {
  public static void injectRandomteamNamePresenter(EditProfileFragment instance,
      RandomteamNamePresenter randomteamNamePresenter) {
    instance.randomteamNamePresenter = randomteamNamePresenter;
  }

  public static void injectChangeUserInfoPresenter(EditProfileFragment instance,
      ChangeUserInfoPresenter changeUserInfoPresenter) {
    instance.changeUserInfoPresenter = changeUserInfoPresenter;
  }

  public static void injectUploadAvatarPresenter(EditProfileFragment instance,
      UploadAvatarPresenter uploadAvatarPresenter) {
    instance.uploadAvatarPresenter = uploadAvatarPresenter;
  }
}
