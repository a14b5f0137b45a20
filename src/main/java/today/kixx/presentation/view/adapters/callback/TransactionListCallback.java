/*
 * Implementers must handle onDataRearrange, whose flag reports whether the transaction data is
 * empty.
 */
package today.kixx.presentation.view.adapters.callback;

public abstract class TransactionListCallback {

    public abstract void onDataRearrange(boolean isEmpty);
}
