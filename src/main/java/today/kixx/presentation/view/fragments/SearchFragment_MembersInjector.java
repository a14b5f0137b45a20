/*
 * Static helper that assigns the injected PlayerListPresenter to the fragment's field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.PlayerListPresenter;

public final class SearchFragment_MembersInjector {
  public static void injectPlayerListPresenter(
      SearchFragment instance,
      PlayerListPresenter playerListPresenter) {
    instance.playerListPresenter = playerListPresenter;
  }
}
