/*
 * Fetches one page of grouped transactions from TransactionRepository. It differs from the grouped
 * money variant only in which repository method it calls.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.TransactionRepository;

public class GroupedTransactionListCase extends UseCase {
    private final TransactionRepository transactionRepository;
    private int size;
    private int page;

    public GroupedTransactionListCase(TransactionRepository transactionRepository) {
        this.transactionRepository = transactionRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads size and page as setParams last stored them; each is 0 if setParams never ran.
        return this.transactionRepository.getGroupedTransactionList(this.size, this.page);
    }

    public void setParams(int size, int page){
        this.size = size;
        this.page = page;
    }
}
