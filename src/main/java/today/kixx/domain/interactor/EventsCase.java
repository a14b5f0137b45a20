/*
 * Fetches events for a date held as a long and passes it unchanged to EventsRepository.getEvents.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.EventsRepository;

public class EventsCase extends UseCase {
    private EventsRepository repository;
    /**
     * Defaults to 0 until setParams runs.
     */
    private long date;

    public void setParams(long value) {
        this.date = value;
    }

    public EventsCase(EventsRepository eventsRepository) {
        this.repository = eventsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.repository.getEvents(date);
    }
}
