/*
 * Connects four paged transaction queries to a TransactionListView. Each public get method sets
 * size and page on its own use case and then executes it with a new subscriber. The plain and
 * money lists share TransactionListSubscriber, which maps transactions and calls
 * onTransactionList. The grouped lists share GroupedTransactionListSubscriber, which maps leagues
 * and calls onGroupTransactionList. setView must be called before any callback arrives, because
 * the subscribers call the view directly.
 */
package today.kixx.presentation.presenter;

import android.util.Log;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import timber.log.Timber;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.League;
import today.kixx.domain.Transaction;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.GroupedMoneyTransactionListCase;
import today.kixx.domain.interactor.GroupedTransactionListCase;
import today.kixx.domain.interactor.MoneyTransactionListCase;
import today.kixx.domain.interactor.TransactionListCase;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.mapper.TransactionModelDataMapper;
import today.kixx.presentation.view.TransactionListView;

public class TransactionListPresenter {
    private final TransactionListCase transactionListCase;
    private final MoneyTransactionListCase moneyTransactionListCase;
    private final GroupedTransactionListCase groupedTransactionListCase;
    private final GroupedMoneyTransactionListCase groupedMoneyTransactionListCase;

    private final LeagueModelDataMapper leagueModelDataMapper;
    private final TransactionModelDataMapper transactionModelDataMapper;

    /**
     * Set only through setView and read by both subscribers when a result or failure comes in.
     */
    private TransactionListView view;

    /**
     * Unsubscribes all four use cases, whether or not they were started; the view reference is
     * kept, not set to null.
     */
    public void destroy() {
        transactionListCase.unsubscribe();
        moneyTransactionListCase.unsubscribe();
        groupedTransactionListCase.unsubscribe();
        groupedMoneyTransactionListCase.unsubscribe();
    }

    public TransactionListPresenter(TransactionListCase transactionListCase,
                                    MoneyTransactionListCase moneyTransactionListCase,
                                    GroupedTransactionListCase groupedTransactionListCase,
                                    GroupedMoneyTransactionListCase groupedMoneyTransactionListCase,
                                    TransactionModelDataMapper transactionModelDataMapper,
                                    LeagueModelDataMapper leagueModelDataMapper) {
        this.transactionListCase = transactionListCase;
        this.moneyTransactionListCase = moneyTransactionListCase;
        this.groupedTransactionListCase = groupedTransactionListCase;
        this.groupedMoneyTransactionListCase = groupedMoneyTransactionListCase;
        this.leagueModelDataMapper = leagueModelDataMapper;
        this.transactionModelDataMapper = transactionModelDataMapper;
    }

    public void setView(TransactionListView view) {
        this.view = view;
    }

    public void getTransactionList(int size, int page) {
        // Parameters go onto the use case before execute is called, and the two calls must stay in
        // this order.
        transactionListCase.setParams(size, page);
        transactionListCase.execute(new TransactionListSubscriber());
    }

    public void getMoneyTransactionList(int size, int page) {
        moneyTransactionListCase.setParams(size, page);
        // The money list can reuse TransactionListSubscriber because this case emits the same
        // ApiResponse<List<Transaction>> type as the plain list.
        moneyTransactionListCase.execute(new TransactionListSubscriber());
    }

    public void getGroupedTransactionList(int size, int page) {
        groupedTransactionListCase.setParams(size, page);
        groupedTransactionListCase.execute(new GroupedTransactionListSubscriber());
    }

    public void getGroupedMoneyTransactionList(int size, int page) {
        groupedMoneyTransactionListCase.setParams(size, page);
        // As with the money list, this grouped variant reuses the league-based subscriber, because
        // both grouped cases emit ApiResponse<List<League>>.
        groupedMoneyTransactionListCase.execute(new GroupedTransactionListSubscriber());
    }

    private class TransactionListSubscriber extends DefaultSubscriber<ApiResponse<List<Transaction>>> {
        @Override
        public void onError(Throwable e) {
            // Only a failed host lookup or a socket timeout is reported as a connection error. Any
            // other throwable is only logged, so the view gets no callback for it.
            if (e instanceof UnknownHostException
                    || e instanceof SocketTimeoutException) {
                view.onTransactionListConnectionError();
            }
            // Logs at debug level under the tag "AppLog", while the grouped subscriber logs at
            // error level under "AppError".
            Timber.tag("AppLog").d(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<Transaction>> transactionApiResponse) {
            // The result list is mapped and handed to the view as it is, and the response's errors
            // are not consulted.
            view.onTransactionList(transactionModelDataMapper.transform(transactionApiResponse.getResult()));
        }
    }

    private class GroupedTransactionListSubscriber extends DefaultSubscriber<ApiResponse<List<League>>> {
        @Override
        public void onError(Throwable e) {
            if (e instanceof UnknownHostException
                    || e instanceof SocketTimeoutException) {
                view.onTransactionListConnectionError();
            }
            Timber.tag("AppError").e(Log.getStackTraceString(e));
        }

        @Override
        public void onNext(ApiResponse<List<League>> leagueApiResponse) {
            // Grouped responses are mapped as leagues rather than transactions and go to a
            // separate view callback.
            view.onGroupTransactionList(leagueModelDataMapper.transform(leagueApiResponse.getResult()));
        }
    }
}
