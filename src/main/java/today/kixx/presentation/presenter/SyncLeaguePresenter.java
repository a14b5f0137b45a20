/*
 * Asks the server to sync a fantasy league in a given mode and reports the outcome on a
 * SyncLeagueView. sync() sets the league id and mode on the case and executes it with a new
 * subscriber. A thrown failure is always shown as a connection error. Errors inside a response are
 * split between user-facing and server errors, and a response without errors is mapped and passed
 * to onSync.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.net.response.ErrorApiResponse;
import today.kixx.domain.Message;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.SyncLeagueCase;
import today.kixx.presentation.mapper.MessageModelDataMapper;
import today.kixx.presentation.view.SyncLeagueView;

public class SyncLeaguePresenter {

    private final SyncLeagueCase syncLeagueCase;
    private final MessageModelDataMapper dataMapper;

    public SyncLeaguePresenter(SyncLeagueCase syncLeagueCase, MessageModelDataMapper dataMapper) {
        this.syncLeagueCase = syncLeagueCase;
        this.dataMapper = dataMapper;
    }

    public void destroy() {
        syncLeagueCase.unsubscribe();
    }

    private SyncLeagueView view;

    public void setView(SyncLeagueView view) {
        this.view = view;
    }

    public void sync(int fantasyId, String mode) {
        syncLeagueCase.setParams(fantasyId, mode);
        syncLeagueCase.execute(new SyncSubscriber());
    }

    private class SyncSubscriber extends DefaultSubscriber<ApiResponse<Message>> {

        @Override
        public void onError(Throwable e) {
            view.onSyncConnectionError();
        }

        @Override
        public void onNext(ApiResponse<Message> response) {

            if (response.getErrors() != null) {

                // status 492 carries a message meant for the user; anything else is a server error
                for (ErrorApiResponse error:response.getErrors()) {
                    // The first 492 found ends handling at once. For errors with statuses 400 and
                    // 492, the second error's message goes to onError and onServerError is
                    // skipped. For 400 and 500, onServerError gets the 400 message. Both returns
                    // keep onSync from running whenever errors are present.
                    if (error.status == 492) {
                        view.onError(error.message);
                        return;
                    }
                }
                view.onServerError(response.getErrors().get(0).message);
                return;
            }
            view.onSync(dataMapper.transform(response.getResult()));
        }
    }
}
