/*
 * Extends ApplicationComponent, so implementations must also provide all of its repository
 * accessors and inject methods.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.TransactionListFragment;

public interface TransactionComponent extends ApplicationComponent {

  void inject(TransactionListFragment transactionListFragment);
}
