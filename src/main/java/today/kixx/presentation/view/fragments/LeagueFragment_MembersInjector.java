/*
 * Sets a LeagueFragment's package-visible leaguePresenter field directly from a static helper.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.LeaguePresenter;

public final class LeagueFragment_MembersInjector {
    public static void injectLeaguePresenter(LeagueFragment instance, LeaguePresenter leaguePresenter){
        instance.leaguePresenter = leaguePresenter;
    }
}
