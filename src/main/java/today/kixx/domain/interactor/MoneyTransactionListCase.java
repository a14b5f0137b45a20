/*
 * Fetches a page of money transactions from TransactionRepository through its ungrouped list call.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.TransactionRepository;

public class MoneyTransactionListCase extends UseCase {

    private TransactionRepository repository;
    private int size;
    private int page;

    public MoneyTransactionListCase(TransactionRepository repository) {
        this.repository = repository;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        // size and page come from setParams and are 0 if it never ran.
        return this.repository.getMoneyTransactionList(size, page);
    }

    public void setParams(int size, int page) {
        this.size = size;
        this.page = page;
    }
}
