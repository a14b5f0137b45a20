/*
 * Assigns the presenter supplied by the Dagger component into SidebarFragment's package-private
 * userTeamsPresenter field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.UserTeamsPresenter;

public final class SidebarFragment_MembersInjector {
  public static void injectUserTeamsPresenter(SidebarFragment instance,
      UserTeamsPresenter userTeamsPresenter) {
    instance.userTeamsPresenter = userTeamsPresenter;
  }
}
