/*
 * Fetches user events for a date through EventsCase and passes the mapped list to an EventsView.
 * getEvents sets the date on the case before executing it. destroy unsubscribes and clears the
 * view.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.EventList;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.EventsCase;
import today.kixx.presentation.mapper.EventsModelDataMapper;
import today.kixx.presentation.view.EventsView;

public class EventsPresenter {

    private EventsView view;
    private final EventsCase eventsCase;
    private final EventsModelDataMapper eventsModelDataMapper;

    public EventsPresenter(EventsCase eventsCase, EventsModelDataMapper eventsModelDataMapper) {
        this.eventsCase = eventsCase;
        this.eventsModelDataMapper = eventsModelDataMapper;
    }

    public void setView(EventsView view) {
        this.view = view;
    }

    public void getEvents(long date) {
        eventsCase.setParams(date);
        eventsCase.execute(new EventsSubscriber());
    }

    public void destroy() {
        eventsCase.unsubscribe();
        view = null;
    }

    private final class EventsSubscriber extends DefaultSubscriber<ApiResponse<EventList>> {

        @Override
        public void onError(Throwable e) {
            // Only unknown-host and timeout failures reach the view. Any other throwable is only
            // logged, and the view gets no callback for it.
            if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                view.onErrorConnection();
            }
            Timber.tag("Error").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<EventList> leagueApiResponse) {
            // There is no error check here: the result is mapped with EventsModelDataMapper and
            // handed to the view as is.
            view.onEvents(eventsModelDataMapper.transform(leagueApiResponse.getResult()));
        }
    }

}
