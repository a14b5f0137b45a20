/*
 * Passes an email address to UserRepository.sendEmail. setParams must set it before the observable
 * is built.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class SendEmailCase extends UseCase {

    private final UserRepository userRepository;

    /**
     * Null until setParams runs, and passed to the repository as is.
     */
    private String email;

    public SendEmailCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.sendEmail(email);
    }

    public void setParams(String email){
        this.email = email;
    }
}
