/*
 * Declares paged reactive reads of transactions in plain and money variants. Each variant is also
 * offered grouped, and the grouped form returns LeagueEntity lists instead of TransactionEntity
 * lists.
 */
package today.kixx.data.repository.datasource;

import java.util.List;

import rx.Observable;

import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.TransactionEntity;
import today.kixx.data.net.response.ApiResponse;

public interface TransactionDataStore {

    Observable<ApiResponse<List<TransactionEntity>>> getTransactionList(int page, int perPage);

    Observable<ApiResponse<List<LeagueEntity>>> getGroupedTransactionList(int page, int perPage);

    Observable<ApiResponse<List<TransactionEntity>>> getMoneyTransactionList(int page, int perPage);

    Observable<ApiResponse<List<LeagueEntity>>> getGroupedMoneyTransactionList(int page, int perPage);
}
