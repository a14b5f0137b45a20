/*
 * Delivers a list of player models, or a connection error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.PlayerModel;

public interface LuckyPlayersView {
    void onPlayerList(List<PlayerModel> list);

    void onPlayerListConnectionError();
}
