/*
 * Maps a collection of domain transactions to presentation models through ModelUtils.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import today.kixx.domain.Transaction;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.TransactionModel;

public class TransactionModelDataMapper {

  @Inject public TransactionModelDataMapper() {
  }

  /**
   * The collection must be non-null. Null transactions are skipped, so the result may be shorter
   * than the input while keeping its order.
   */
  public List<TransactionModel> transform(Collection<Transaction> collection) {
    List<TransactionModel> modelList = new ArrayList<>(collection.size());
    TransactionModel model;
    for (Transaction transaction : collection) {
      model = ModelUtils.transform(transaction);
      if (transaction != null) modelList.add(model);
    }
    return modelList;
  }
}
