/*
 * Static setters that place each of five presenters into the matching package-visible field of a
 * LeagueListFragment. Each method writes one field and nothing else, so the calls are independent
 * and can run in any order. A null argument is stored as it is, and calling a setter again
 * overwrites the earlier value.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.LobbyPresenter;
import today.kixx.presentation.presenter.SendInformerHidedPresenter;
import today.kixx.presentation.presenter.UserTeamsPresenter;

public final class LeagueListFragment_MembersInjector  {
    /**
     * All five setters share this shape: a direct assignment with no check.
     */
    public static void injectEnterLeaguePresenter(LeagueListFragment instance, EnterLeaguePresenter enterLeaguePresenter){
        instance.enterLeaguePresenter = enterLeaguePresenter;
    }
    public static void injectSendInformerHidedPresenter(LeagueListFragment instance, SendInformerHidedPresenter sendInformerHidedPresenter){
        instance.sendInformerHidedPresenter = sendInformerHidedPresenter;
    }

    public static void injectLobbyPresenter(LeagueListFragment instance, LobbyPresenter lobbyPresenter){
        instance.lobbyPresenter = lobbyPresenter;
    }

    public static void injectUserTeamsPresenter(LeagueListFragment instance, UserTeamsPresenter userTeamsPresenter){
        instance.userTeamsPresenter = userTeamsPresenter;
    }

    public static void injectLeaguePresenter(LeagueListFragment instance, LeaguePresenter leaguePresenter){
        instance.leaguePresenter = leaguePresenter;
    }
}
