/*
 * Assigns the two presenters to UserTeamListFragment's injected fields, one static method per
 * field, for the dependency component to call.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.UserTeamsPresenter;

public final class UserTeamListFragment_MembersInjector {

    public static void injectUserTeamsPresenter(UserTeamListFragment instance, UserTeamsPresenter userTeamsPresenter) {
        instance.userTeamsPresenter = userTeamsPresenter;
    }

    public static void injectLeaguePresenter(UserTeamListFragment instance, LeaguePresenter leaguePresenter) {
        instance.leaguePresenter = leaguePresenter;
    }
}
