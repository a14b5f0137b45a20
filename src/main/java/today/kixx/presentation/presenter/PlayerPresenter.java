/*
 * Fetches a single player and shows it on a PlayerView. getPlayerById passes two ids to the case,
 * first id and then playerId, and executes it with a new subscriber. The subscriber maps the
 * response result into the view model, or calls onError on any failure. setView must be called
 * first, since neither callback checks the view.
 */
package today.kixx.presentation.presenter;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Player;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.PlayerCase;
import today.kixx.presentation.mapper.PlayerModelDataMapper;
import today.kixx.presentation.view.PlayerView;

public class PlayerPresenter {

    private final PlayerCase playerCase;
    private final PlayerModelDataMapper mapper;

    public PlayerPresenter(PlayerCase playerCase, PlayerModelDataMapper mapper) {
        this.playerCase = playerCase;
        this.mapper = mapper;
    }

    private PlayerView view;

    public void setView(PlayerView view) {
        this.view = view;
    }

    public void getPlayerById(int id, int playerId) {
        playerCase.setParams(id, playerId);
        playerCase.execute(new PlayerSubscriber());
    }

    private class PlayerSubscriber extends DefaultSubscriber<ApiResponse<Player>> {

        @Override
        public void onError(Throwable e) {
            view.onError();
        }

        @Override
        public void onNext(ApiResponse<Player> apiResponse) {
            view.onPlayer(mapper.transform(apiResponse.getResult()));
        }
    }
}
