/*
 * Delivers a single PlayerModel, or a no-argument error.
 */
package today.kixx.presentation.view;

import today.kixx.presentation.model.PlayerModel;

public interface PlayerView {
    void onPlayer(PlayerModel playerModel);

    void onError();
}
