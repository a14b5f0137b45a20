/*
 * Use case that fetches one page of transactions. The size and page stored by setParams are read
 * at build time and forwarded in the same order to the repository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.TransactionRepository;

public class TransactionListCase extends UseCase {
  private TransactionRepository repository;
  private int size;
  private int page;

  public TransactionListCase(TransactionRepository repository) {
    this.repository = repository;
  }

  /**
   * Both values default to 0 until this is called.
   */
  public void setParams(int size, int page) {
    this.size = size;
    this.page = page;
  }

  @Override protected Observable buildUseCaseObservable() {
    return repository.getTransactionList(size, page);
  }
}
