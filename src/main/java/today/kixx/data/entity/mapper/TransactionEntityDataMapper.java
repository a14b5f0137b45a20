/*
 * Converts transaction entities into domain Transaction objects, either as a list or inside an
 * ApiResponse. The response wrapper carries the state and errors over into a new response.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import today.kixx.data.entity.TransactionEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Transaction;

public class TransactionEntityDataMapper {

    /**
     * The input response must be non-null. Its result is converted by transform below, so a null
     * result becomes an empty list.
     */
    public ApiResponse<List<Transaction>> transformList(
            ApiResponse<List<TransactionEntity>> listApiResponse) {
        ApiResponse<List<Transaction>> transactionsResponse = new ApiResponse<>();
        transactionsResponse.setResult(transform(listApiResponse.getResult()));
        transactionsResponse.setState(listApiResponse.getState());
        transactionsResponse.setErrors(listApiResponse.getErrors());
        return transactionsResponse;
    }

    /**
     * Accepts any Collection. Null input gives an empty list, and entries whose conversion returns
     * null are dropped. For example, three entities with one null conversion yield two
     * transactions.
     */
    public List<Transaction> transform(Collection<TransactionEntity> entities) {
        List<Transaction> transactions = new ArrayList<>();
        Transaction transaction;
        if (entities != null) {
            transactions = new ArrayList<>(entities.size());
            for (TransactionEntity entity : entities) {
                transaction = EntityUtils.transform(entity);
                if (transaction != null) {
                    transactions.add(transaction);
                }
            }
        }
        return transactions;
    }
}
