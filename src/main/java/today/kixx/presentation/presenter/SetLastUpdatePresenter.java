/*
 * Sends a last-update value to the server and reports the reply on an EventsView. setLastUpdate
 * puts the long value on the case and executes it with a new subscriber. On success, the response
 * result is converted with ModelUtils and handed to onSetLastUpdate. Any failure is logged with
 * its stack trace and then reported as a connection error, whatever its actual type.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Message;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.SetLastUpdateCase;
import today.kixx.presentation.mapper.EventsModelDataMapper;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.view.EventsView;

public class SetLastUpdatePresenter {

    private final SetLastUpdateCase setLastUpdateCase;
    private final EventsModelDataMapper eventsModelDataMapper;

    public SetLastUpdatePresenter(SetLastUpdateCase setLastUpdateCase,
                                  EventsModelDataMapper eventsModelDataMapper) {
        this.setLastUpdateCase = setLastUpdateCase;
        this.eventsModelDataMapper = eventsModelDataMapper;
    }

    private EventsView view;

    public void setView(EventsView view) {
        this.view = view;
    }

    public void setLastUpdate(long lastUpdate) {
        setLastUpdateCase.setParams(lastUpdate);
        setLastUpdateCase.execute(new SetLastUpdateSubscriber());
    }

    private final class SetLastUpdateSubscriber extends DefaultSubscriber<ApiResponse<Message>> {

        @Override
        public void onError(Throwable e) {
            // Logging runs before the view callback, so the trace is recorded even if the view
            // call throws.
            Timber.tag("Error").e(Log.getStackTraceString(e));
            view.onLastUpdateErrorConnection();
        }

        @Override
        public void onNext(ApiResponse<Message> leagueApiResponse) {
            view.onSetLastUpdate(ModelUtils.transform(leagueApiResponse.getResult()));
        }
    }
}
