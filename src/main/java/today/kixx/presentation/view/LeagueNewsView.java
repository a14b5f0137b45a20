/*
 * Delivers a list of league news items, or a connection error.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.LeagueNewsModel;

public interface LeagueNewsView {
    void onLeagueNews(List<LeagueNewsModel> list);

    void onLeagueNewsConnectionError();
}
