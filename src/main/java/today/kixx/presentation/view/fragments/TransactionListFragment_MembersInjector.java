/*
 * Assigns the TransactionListPresenter to the fragment's package-visible presenter field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.TransactionListPresenter;

public final class TransactionListFragment_MembersInjector {
    public static void injectPresenter(TransactionListFragment instance,
                                       TransactionListPresenter presenter) {
        instance.presenter = presenter;
    }
}
