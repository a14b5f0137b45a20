/*
 * Assigns a BonusPresenter straight to a BonusActivity's presenter field, which therefore has to
 * stay non-private and in this package.
 */
package today.kixx.presentation.view.activities;

import today.kixx.presentation.presenter.BonusPresenter;

public final class BonusActivity_MembersInjector {

    public static void injectPresenter(BonusActivity instance, BonusPresenter presenter) {
        instance.presenter = presenter;
    }
}
