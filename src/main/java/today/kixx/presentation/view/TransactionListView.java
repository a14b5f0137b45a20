/*
 * Delivers either a flat list of transactions or a list of leagues for the grouped form, with one
 * connection error callback shared by both.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.TransactionModel;

public interface TransactionListView {
    void onTransactionList(List<TransactionModel> list);

    void onTransactionListConnectionError();

    void onGroupTransactionList(List<LeagueModel> modelList);
}
