/*
 * Use case that submits user settings through the user repository. setParams sets only the
 * notification value, and both fields are read when the observable is built, so the latest
 * setParams call wins.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class SettingsCase extends UseCase {

  private String language;
  private int notification;
  private UserRepository repository;

  public SettingsCase(UserRepository repository) {
    this.repository = repository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return this.repository.settings(language, notification);
  }

  public void setParams(int notification) {
    this.notification = notification;
  }
}
