/*
 * Leaves a league by calling MessageRepository.leaveLeague.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.MessageRepository;

public class LeaveLeagueCase extends UseCase {

    private final MessageRepository messageRepository;
    private int leagueId;

    public LeaveLeagueCase(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Uses the id from the last setParams call, or 0 if none was made.
        return this.messageRepository.leaveLeague(leagueId);
    }

    public void setParams(int leagueId) {
        this.leagueId = leagueId;
    }
}
