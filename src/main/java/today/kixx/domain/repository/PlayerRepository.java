/*
 * Contract for player data: a fixed lucky-player list, filtered pages of players per league, one
 * player by id, and a player's paged news.
 */
package today.kixx.domain.repository;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Player;
import today.kixx.domain.PlayerNews;

public interface PlayerRepository {
  Observable<ApiResponse<List<Player>>> getLuckyPlayers();
  Observable<ApiResponse<List<Player>>> getPlayersByLeagueId(int id, int size, int page, HashMap<String, String> option);
  /**
   * Takes two ids: the first is the same kind of id the other calls use, the second selects the
   * player.
   */
  Observable<ApiResponse<Player>> getPlayerById(int id, int playerId);
  Observable<ApiResponse<List<PlayerNews>>> getPlayerNews(int id, int size, int page);
}
