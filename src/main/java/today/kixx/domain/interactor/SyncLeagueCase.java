/*
 * Use case that syncs a league through the message repository. setParams stores a numeric id and
 * an ids string, and both are handed on unchanged when the observable is built.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.MessageRepository;

public class SyncLeagueCase extends UseCase {

  private int fantasyId;
  private String ids;
  private final MessageRepository messageRepository;

  public SyncLeagueCase(MessageRepository messageRepository) {
    this.messageRepository = messageRepository;
  }

  /**
   * ids is passed as a single string, with no splitting or checks here.
   */
  public void setParams(int fantasyId, String ids) {
    this.fantasyId = fantasyId;
    this.ids = ids;
  }

  @Override protected Observable buildUseCaseObservable() {
    return messageRepository.sync(fantasyId, ids);
  }
}
