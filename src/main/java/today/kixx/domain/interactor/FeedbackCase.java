/*
 * Submits feedback with name, email, body and attachment fields through FeedbackRepository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.FeedbackRepository;

public class FeedbackCase extends UseCase {
    private final FeedbackRepository repository;
    private String name;
    private String email;
    private String body;
    private String attachement;

    public FeedbackCase(FeedbackRepository repository) {
        this.repository = repository;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // Any field that setParams did not set is passed as null.
        return this.repository.feedback(name, email, body, attachement);
    }

    /**
     * Arguments are stored in the order the repository call uses them, and none are checked here.
     */
    public void setParams(String name, String email, String body, String attachement){
        this.name = name;
        this.email = email;
        this.body = body;
        this.attachement = attachement;
    }
}
