/*
 * Static helper that assigns the injected FilterCountryListPresenter to the fragment's field.
 */
package today.kixx.presentation.view.fragments;

import today.kixx.presentation.presenter.FilterCountryListPresenter;

public final class SearchCountryFragment_MembersInjector {
  public static void injectCountryListPresenter(
      SearchCountryFragment instance,
      FilterCountryListPresenter countryListPresenter) {
    instance.countryListPresenter = countryListPresenter;
  }
}
