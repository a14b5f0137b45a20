/*
 * Loads one page of news for a player and gives the mapped items to a PlayerNewsView.
 * getPlayerNews sets player id, page size and page number on the case, then executes it with a new
 * subscriber. Any failure becomes a bare onError on the view, and the cause is discarded.
 */
package today.kixx.presentation.presenter;

import java.util.List;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.PlayerNews;
import today.kixx.domain.interactor.DefaultSubscriber;
import today.kixx.domain.interactor.PlayerNewsCase;
import today.kixx.presentation.mapper.PlayerModelDataMapper;
import today.kixx.presentation.view.PlayerNewsView;

public class PlayerNewsPresenter {

    private final PlayerNewsCase playerCase;
    private final PlayerModelDataMapper mapper;

    public PlayerNewsPresenter(PlayerNewsCase playerCase, PlayerModelDataMapper mapper) {
        this.playerCase = playerCase;
        this.mapper = mapper;
    }

    private PlayerNewsView view;

    public void setView(PlayerNewsView view) {
        this.view = view;
    }

    public void getPlayerNews(int playerId, int pageSize, int pageNumber) {
        playerCase.setParams(playerId, pageSize, pageNumber);
        playerCase.execute(new PlayerNewsSubscriber());
    }

    private class PlayerNewsSubscriber extends DefaultSubscriber<ApiResponse<List<PlayerNews>>> {

        @Override
        public void onError(Throwable e) {
            view.onError();
        }

        @Override
        public void onNext(ApiResponse<List<PlayerNews>> apiResponse) {
            // Only getResult() is mapped here; the errors part of the response is not inspected.
            view.onPlayerNews(mapper.transformNewsList(apiResponse.getResult()));
        }
    }
}
