/*
 * Static setters for CompleteTeamActivity, one for each of its five presenter fields: leave
 * league, sync league, auto-complete team, league and enter league. Each writes one field directly
 * and depends on no other setter, so they can run in any order. A field is null until its setter
 * has run.
 */
package today.kixx.presentation.view.activities;

import today.kixx.presentation.presenter.AutoCompleteTeamPresenter;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.LeaveLeaguePresenter;
import today.kixx.presentation.presenter.SyncLeaguePresenter;

public final class CompleteTeamActivity_MembersInjector {

    /**
     * Because this assigns the field directly, the field must stay non-private, keep its name, and
     * stay in this package; renaming it means changing this setter as well.
     */
    public static void injectLeaveLeaguePresenter(CompleteTeamActivity instance,
                                                  LeaveLeaguePresenter leaveLeaguePresenter) {
        instance.leaveLeaguePresenter = leaveLeaguePresenter;
    }

    public static void injectSyncLeaguePresenter(CompleteTeamActivity instance,
                                                 SyncLeaguePresenter syncLeaguePresenter) {
        instance.syncLeaguePresenter = syncLeaguePresenter;
    }

    public static void injectAutoCompleteTeamPresenter(CompleteTeamActivity instance,
                                                       AutoCompleteTeamPresenter autoCompleteTeamPresenter) {
        instance.autoCompleteTeamPresenter = autoCompleteTeamPresenter;
    }

    public static void injectLeaguePresenter(CompleteTeamActivity instance,
                                             LeaguePresenter leaguePresenter) {
        instance.leaguePresenter = leaguePresenter;
    }

    public static void injectEnterLeaguePresenter(CompleteTeamActivity instance,
                                                  EnterLeaguePresenter enterLeaguePresenter) {
        instance.enterLeaguePresenter = enterLeaguePresenter;
    }
}
