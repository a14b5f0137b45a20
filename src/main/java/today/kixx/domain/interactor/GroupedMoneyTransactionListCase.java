/*
 * Fetches one page of grouped money transactions from TransactionRepository.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.TransactionRepository;

public class GroupedMoneyTransactionListCase extends UseCase {
	private final TransactionRepository transactionRepository;
	private int size;
	private int page;

	public GroupedMoneyTransactionListCase(TransactionRepository transactionRepository) {
		this.transactionRepository = transactionRepository;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		// size and page hold whatever setParams last stored, or 0 if it never ran, and are passed
		// unchanged.
		return this.transactionRepository.getGroupedMoneyTransactionList(this.size, this.page);
	}

	public void setParams(int size, int page){
		this.size = size;
		this.page = page;
	}
}
