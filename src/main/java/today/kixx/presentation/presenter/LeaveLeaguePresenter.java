/*
 * Asks the server to remove the user from a league and reports the resulting message to a
 * LeaveLeagueView. leaveLeague sets the league id and executes the use case with a new subscriber.
 * destroy unsubscribes the use case but keeps the view reference.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Message;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.LeaveLeagueCase;
import today.kixx.presentation.mapper.MessageModelDataMapper;
import today.kixx.presentation.view.LeaveLeagueView;

public class LeaveLeaguePresenter {

    private final LeaveLeagueCase leaveLeagueCase;
    private final MessageModelDataMapper dataMapper;
    private LeaveLeagueView view;

    public LeaveLeaguePresenter(LeaveLeagueCase leaveLeagueCase, MessageModelDataMapper dataMapper) {
        this.leaveLeagueCase = leaveLeagueCase;
        this.dataMapper = dataMapper;
    }

    public void setView(LeaveLeagueView view) {
        this.view = view;
    }

    public void destroy() {
        leaveLeagueCase.unsubscribe();
    }

    public void leaveLeague(int leagueId) {
        leaveLeagueCase.setParams(leagueId);
        leaveLeagueCase.execute(new LeaveLeagueSubscriber());
    }


    private class LeaveLeagueSubscriber extends DefaultSubscriber<ApiResponse<Message>> {

        @Override
        public void onError(Throwable e) {
            // Every failure, whatever its type, is reported to the view as a connection error, and
            // nothing is logged.
            view.onLeaveLeagueConnectionError();
        }

        @Override
        public void onNext(ApiResponse<Message> response) {
            view.onLeaveLeague(dataMapper.transform(response.getResult()));
        }
    }
}
