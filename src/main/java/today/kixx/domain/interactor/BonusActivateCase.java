/*
 * Activates a bonus code through BonusRepository. setParams must run before the observable is
 * built, because the code field is read only at that point.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.BonusRepository;

public class BonusActivateCase extends UseCase {

    private final BonusRepository bonusRepository;
    private String code;

    public BonusActivateCase(BonusRepository bonusRepository) {
        this.bonusRepository = bonusRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return bonusRepository.activateBonus(code);
    }

    public void setParams(String code){
        this.code = code;
    }
}
