/*
 * Delivers a list of player news items, or a no-argument error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.PlayerNewsModel;

public interface PlayerNewsView {
    void onPlayerNews(List<PlayerNewsModel> newsList);

    void onError();
}
