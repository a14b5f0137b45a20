/*
 * Sends a notification setting to the server and tells a SettingsView when the call succeeds.
 * settings() sets the int value on the case and executes it with a new subscriber. onNext ignores
 * the returned user and just calls onSettings. Failures are left to DefaultSubscriber's own
 * onError, so the view hears only about success. destroy() unsubscribes the case but keeps the
 * view.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.User;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.SettingsCase;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.view.SettingsView;

public class SettingsPresenter {

    private final SettingsCase settingsCase;
    private final UserModelDataMapper mapper;

    public SettingsPresenter(SettingsCase settingsCase, UserModelDataMapper mapper) {
        this.settingsCase = settingsCase;
        this.mapper = mapper;
    }

    public void destroy() {
        settingsCase.unsubscribe();
    }

    private SettingsView view;

    public void setView(SettingsView view) {
        this.view = view;
    }

    public void settings(int notification) {

        settingsCase.setParams(notification);
        settingsCase.execute(new SettingsSubscriber());
    }

    private class SettingsSubscriber extends DefaultSubscriber<ApiResponse<User>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(ApiResponse<User> response) {
            view.onSettings();
        }
    }
}
