/*
 * Delivers a list of players with an integer access level, or a connection error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.PlayerModel;

public interface PlayerListView {
    void onPlayerList(List<PlayerModel> list, int accessLevel);

    void onPlayerListErrorConnection();
}
