/*
 * Use case that sends the stored timestamp to the events repository. Call setParams before the
 * observable is built, since date is read only at build time and stays 0 if never set.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.EventsRepository;

public class SetLastUpdateCase extends UseCase {
  private EventsRepository repository;
  private long date;

  public void setParams(long date) {
    this.date = date;
  }

  public SetLastUpdateCase(EventsRepository repository) {
    this.repository = repository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return this.repository.sendLastUpdateDate(date);
  }
}
