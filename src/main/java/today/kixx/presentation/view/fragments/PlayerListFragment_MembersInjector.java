/*
 * Assigns the presenter straight to PlayerListFragment's package-visible field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.PlayerListPresenter;

public final class PlayerListFragment_MembersInjector {
  public static void injectPlayerListPresenter(PlayerListFragment instance,
      PlayerListPresenter playerListPresenter) {
    instance.playerListPresenter = playerListPresenter;
  }
}
