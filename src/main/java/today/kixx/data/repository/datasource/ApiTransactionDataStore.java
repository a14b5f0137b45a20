/*
 * Lists the user's transactions from the remote API in four variants: plain or money transactions,
 * each either flat or grouped. Every request sends the locale, then the fixed string "android",
 * then page size and page number.
 */
package today.kixx.data.repository.datasource;

import java.util.List;

import rx.Observable;

import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.TransactionEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiTransactionDataStore extends BaseApiDataStore implements TransactionDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<List<TransactionEntity>>> getTransactionList(int size, int page) {
        return apiClient.getApi().getTransactions(getLocale(), "android", size, page);
    }

    public Observable<ApiResponse<List<TransactionEntity>>> getMoneyTransactionList(int size, int page) {
        return apiClient.getApi().getMoneyTransactions(getLocale(), "android", size, page);
    }

    /**
     * The grouped variants return LeagueEntity lists, so each page holds league entities rather
     * than TransactionEntity items.
     */
    public Observable<ApiResponse<List<LeagueEntity>>> getGroupedTransactionList(int size, int page) {
        return apiClient.getApi().getGroupedTransactions(getLocale(), "android", size, page);
    }

    public Observable<ApiResponse<List<LeagueEntity>>> getGroupedMoneyTransactionList(int size, int page) {
        return apiClient.getApi().getGroupedMoneyTransactions(getLocale(), "android", size, page);
    }
}
