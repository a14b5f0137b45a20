/*
 * Sets the two presenter fields of TourLeagueListFragment from outside the class; each static
 * method writes one field directly, which works only because those fields are package-visible
 * rather than private.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeagueListPresenter;

public final class TourLeagueListFragment_MembersInjector {

    public static void injectEnterLeaguePresenter(TourLeagueListFragment instance,
                                                  EnterLeaguePresenter enterLeaguePresenter) {
        instance.enterLeaguePresenter = enterLeaguePresenter;
    }

    public static void injectLeagueListPresenter(TourLeagueListFragment instance,
                                                 LeagueListPresenter leagueListPresenter) {
        instance.leagueListPresenter = leagueListPresenter;
    }
}
