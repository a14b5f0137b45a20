/*
 * One callback that delivers a list of tournament filter models; it has no error path.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.FilterTournamentModel;

public interface FilterTournamentListView {
    void onFilterTournamentList(List<FilterTournamentModel> list);
}
