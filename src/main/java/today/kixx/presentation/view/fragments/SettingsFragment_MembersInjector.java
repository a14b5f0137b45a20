/*
 * Assigns the presenter to a SettingsFragment's package-private field, which onViewCreated and
 * onDestroy then use.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.SettingsPresenter;

public final class SettingsFragment_MembersInjector {

  public static void injectSettingsPresenter(SettingsFragment instance,
      SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}
