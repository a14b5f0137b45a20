/*
 * Assigns an already-built CollectionsPresenter to a CollectionsListFragment's package-visible
 * presenter field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.CollectionsPresenter;

public final class CollectionsListFragment_MembersInjector {

    public static void injectPresenter(final CollectionsListFragment instance, final CollectionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
