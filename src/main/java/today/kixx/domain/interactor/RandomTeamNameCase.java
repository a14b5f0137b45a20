/*
 * Asks UserRepository for a random team name. It takes no parameters, so it can be built without
 * setup.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class RandomTeamNameCase extends UseCase {

    private UserRepository repository;

    public RandomTeamNameCase(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getRandomTeamName();
    }
}
