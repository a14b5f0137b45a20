/*
 * Writes injected presenters into PlayerFragment, one static method per field, each assigning
 * directly to the fragment's package-visible field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.PlayerNewsPresenter;
import today.kixx.presentation.presenter.PlayerPresenter;

public final class PlayerFragment_MembersInjector {
  public static void injectPlayerPresenter(PlayerFragment instance, PlayerPresenter playerPresenter) {
    instance.playerPresenter = playerPresenter;
  }

  public static void injectPlayerNewsPresenter(PlayerFragment instance,
      PlayerNewsPresenter playerNewsPresenter) {
    instance.playerNewsPresenter = playerNewsPresenter;
  }
}
