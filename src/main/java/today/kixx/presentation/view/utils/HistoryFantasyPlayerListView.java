/*
 * Callback that hands a fantasy player list, or an error, back to the UserResultHolder that asked
 * for it.
 */
package today.kixx.presentation.view.utils;

import java.util.List;

import today.kixx.presentation.model.FantasyPlayerModel;
import today.kixx.presentation.view.holders.UserResultHolder;

public interface HistoryFantasyPlayerListView {

    void onFantasyPlayerList(List<FantasyPlayerModel> team, UserResultHolder holder);

    void onFantasyPlayersListError(UserResultHolder holder);
}
