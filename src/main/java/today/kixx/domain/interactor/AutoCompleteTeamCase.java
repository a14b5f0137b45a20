/*
 * Asks MessageRepository to auto-complete a fantasy team. setParams stores the fantasy id and an
 * ids string, and both are read only when the observable is built.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.MessageRepository;

public class AutoCompleteTeamCase extends UseCase {

    private final MessageRepository messageRepository;
    private int fantasyId;
    /**
     * Passed through unchanged; this class does not parse or check its format.
     */
    private String ids;

    public AutoCompleteTeamCase(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return messageRepository.autoCompleteTeam(fantasyId, ids);
    }

    public void setParams(int fantasyId, String ids){
        this.fantasyId = fantasyId;
        this.ids = ids;
    }
}
