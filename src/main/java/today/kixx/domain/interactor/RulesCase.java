/*
 * Fetches the rules from RulesRepository. No parameters are needed, so the observable can be built
 * without any setup call.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.RulesRepository;

public class RulesCase extends UseCase {

    private final RulesRepository rulesRepository;

    public RulesCase(RulesRepository rulesRepository) {
        this.rulesRepository = rulesRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.rulesRepository.getRules();
    }
}
