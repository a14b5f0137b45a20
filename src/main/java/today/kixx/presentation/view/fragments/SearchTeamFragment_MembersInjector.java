/*
 * Sets the presenter field of a SearchTeamFragment directly; the field is package-private, so this
 * class must stay in the same package.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.FilterTeamListPresenter;

public final class SearchTeamFragment_MembersInjector {

    public static void injectFilterTeamListPresenter(SearchTeamFragment instance,
                                                     FilterTeamListPresenter filterTeamListPresenter) {
        instance.filterTeamListPresenter = filterTeamListPresenter;
    }
}
