/*
 * Contract for paged transaction lists. The money and general kinds each come as either a flat
 * Transaction list or a list grouped into League entries.
 */
package today.kixx.domain.repository;

import java.util.List;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.League;
import today.kixx.domain.Transaction;

public interface TransactionRepository {
  Observable<ApiResponse<List<Transaction>>> getMoneyTransactionList(int size, int page);
  Observable<ApiResponse<List<Transaction>>> getTransactionList(int size, int page);
  /**
   * The grouped variants return League items rather than Transaction items, with the same
   * size-then-page arguments.
   */
  Observable<ApiResponse<List<League>>> getGroupedMoneyTransactionList(int size, int page);
  Observable<ApiResponse<List<League>>> getGroupedTransactionList(int size, int page);
}
