/*
 * Assigns the given presenter straight to the activity's package-visible field, with no checks on
 * the value.
 */
package today.kixx.presentation.view.activities;

import today.kixx.presentation.presenter.FilterTournamentListPresenter;

public final class SelectTournamentActivity_MembersInjector {
  public static void injectFilterTournamentListPresenter(
      SelectTournamentActivity instance,
      FilterTournamentListPresenter filterTournamentListPresenter) {
    instance.filterTournamentListPresenter = filterTournamentListPresenter;
  }
}
