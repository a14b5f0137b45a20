/*
 * Contract for league data: tournament filters, paged league lists, single leagues, public
 * profiles, news, achievements, and hiding informers. Each call returns an observable of a wrapped
 * response.
 */
package today.kixx.domain.repository;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Achievement;
import today.kixx.domain.FilterTournament;
import today.kixx.domain.Informer;
import today.kixx.domain.League;
import today.kixx.domain.LeagueNews;
import today.kixx.domain.Message;
import today.kixx.domain.Meta;
import today.kixx.domain.PublicProfile;

public interface LeagueRepository {
  Observable<ApiResponse<List<FilterTournament>>> getFilterTournamentList();
  /**
   * This call takes page before size, unlike the news and achievement calls, and its response also
   * carries Meta and a list of Informer.
   */
  Observable<ApiMetaResponse<List<League>, Meta, List<Informer>>> getLeagueList(int page, int size, HashMap<String, String> option);
  Observable<ApiResponse<League>> getLeague(int id);
  Observable<ApiResponse<PublicProfile>> getPublicProfile(int id);
  Observable<ApiResponse<List<LeagueNews>>> getLeagueNews(int id, int size, int page);
  Observable<ApiResponse<List<Achievement>>> getUserAchievements(int id, int size, int page);
  /**
   * Reports an informer as hidden by id and returns a wrapped Message.
   */
  Observable<ApiResponse<Message>> sendInformerHided(int id);
}
