/*
 * Logs the user out through MessageRepository.logout. No parameters are needed, so the observable
 * can be built directly.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.MessageRepository;

public class LogoutCase extends UseCase {

    private MessageRepository repository;

    public LogoutCase(MessageRepository messageRepository) {
        this.repository = messageRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.logout();
    }
}
