/*
 * Runs the logout use case and reports the outcome to a LogoutView. logout() hands a fresh
 * LogoutSubscriber to the case. Its callbacks turn a failed request, or a response carrying
 * errors, into onErrorLogout, and any other response into onLogout. setView must be called before
 * a response arrives, because both callbacks use the view without a null check. destroy()
 * unsubscribes the case.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Message;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.LogoutCase;
import today.kixx.presentation.mapper.MessageModelDataMapper;
import today.kixx.presentation.view.LogoutView;

public class LogoutPresenter {

    private final LogoutCase logoutCase;
    private final MessageModelDataMapper mapper;

    public LogoutPresenter(LogoutCase logoutCase,
                           MessageModelDataMapper mapper) {

        this.logoutCase = logoutCase;
        this.mapper = mapper;
    }

    private LogoutView view;

    public void setView(LogoutView view) {
        this.view = view;
    }

    public void logout() {

        logoutCase.execute(new LogoutSubscriber());
    }

    public void destroy() {
        logoutCase.unsubscribe();
    }

    private class LogoutSubscriber extends DefaultSubscriber<ApiResponse<Message>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.onErrorLogout();
        }

        @Override
        public void onNext(ApiResponse<Message> messageApiResponse) {

            // Only whether an errors list is present decides the outcome; the result body is never
            // read.
            if (messageApiResponse.getErrors() != null) {
                view.onErrorLogout();
            } else {
                view.onLogout();
            }

        }
    }
}
