/*
 * Delivers a list of fantasy players, or a no-argument error signal.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.FantasyPlayerModel;

public interface FantasyPlayerListView {
    void onFantasyPlayerList(List<FantasyPlayerModel> list);

    void onFantasyPlayersListError();
}
