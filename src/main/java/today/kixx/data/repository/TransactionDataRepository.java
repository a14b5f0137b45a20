/*
 * Answers four paged transaction queries: two return lists of Transaction, and two return grouped
 * lists as League objects. Each method calls factory.create for a new store, forwards size and
 * page unchanged and maps every emitted ApiResponse through the matching mapper. The only state is
 * the three injected collaborators.
 */
package today.kixx.data.repository;

import java.util.List;

import rx.Observable;

import today.kixx.data.entity.mapper.LeagueEntityDataMapper;
import today.kixx.data.entity.mapper.TransactionEntityDataMapper;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.data.repository.datasource.TransactionDataStoreFactory;
import today.kixx.domain.League;
import today.kixx.domain.Transaction;
import today.kixx.domain.repository.TransactionRepository;

/**
 * {@link TransactionRepository} for retrieving transaction data.
 */
public class TransactionDataRepository implements TransactionRepository {
  private final TransactionDataStoreFactory factory;
  private final TransactionEntityDataMapper transactionEntityDataMapper;
  private final LeagueEntityDataMapper leagueEntityDataMapper;

  /**
   * Unlike ResultsDataRepository, this constructor is public.
   */
  public TransactionDataRepository(TransactionDataStoreFactory factory,
                                   TransactionEntityDataMapper transactionEntityDataMapper,
                                   LeagueEntityDataMapper leagueEntityDataMapper) {
    this.factory = factory;
    this.transactionEntityDataMapper = transactionEntityDataMapper;
    this.leagueEntityDataMapper = leagueEntityDataMapper;
  }

  @Override public Observable<ApiResponse<List<Transaction>>> getTransactionList(int size, int page) {
    // The plain and money lists share transformList, so both store methods must emit entities that
    // this mapper accepts.
    return this.factory.create().getTransactionList(size, page).map(transactionEntityDataMapper::transformList);
  }

  @Override public Observable<ApiResponse<List<Transaction>>> getMoneyTransactionList(int size, int page) {
    // Differs from getTransactionList only in the store method it calls.
    return this.factory.create().getMoneyTransactionList(size, page).map(transactionEntityDataMapper::transformList);
  }

  @Override
  public Observable<ApiResponse<List<League>>> getGroupedTransactionList(int size, int page) {
    // Grouped lists come back as league entities and go through LeagueEntityDataMapper instead of
    // the transaction mapper.
    return this.factory.create().getGroupedTransactionList(size, page).map(leagueEntityDataMapper::transformList);
  }

  @Override
  public Observable<ApiResponse<List<League>>> getGroupedMoneyTransactionList(int size, int page) {
    // Grouped money transactions take the same league mapping as the grouped list above.
    return this.factory.create().getGroupedMoneyTransactionList(size, page).map(leagueEntityDataMapper::transformList);
  }
}
