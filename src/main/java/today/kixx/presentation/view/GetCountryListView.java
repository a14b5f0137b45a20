/*
 * One callback that delivers a list of country models; it has no error path.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.CountryModel;

public interface GetCountryListView {
    void onCountryList(List<CountryModel> list);
}
