/*
 * Declares the league reads and the informer-hide report that ApiLeagueApiDataStore implements.
 * Each call returns an Observable of the server's wrapped response, and paged calls take the page
 * size before the page number.
 */
package today.kixx.data.repository.datasource;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

import today.kixx.data.entity.AchievementEntity;
import today.kixx.data.entity.FilterTournamentEntity;
import today.kixx.data.entity.InformerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.LeagueNewsEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.MetaEntity;
import today.kixx.data.entity.PublicProfileEntity;
import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;

public interface LeagueDataStore {
    /**
     * Only this call uses ApiMetaResponse, which carries a MetaEntity and informer entries in
     * addition to the league list.
     */
    Observable<ApiMetaResponse<List<LeagueEntity>, MetaEntity, List<InformerEntity>>> getLeagueList(int size, int page, HashMap<String, String> option);
    Observable<ApiResponse<LeagueEntity>> getLeague(int leagueId);
    Observable<ApiResponse<List<FilterTournamentEntity>>> getFilterTournamentList();
    Observable<ApiResponse<List<LeagueNewsEntity>>> getLeagueNews(int leagueId, int size, int page);
    Observable<ApiResponse<MessageEntity>> sendInformerHided(int informerId);
    Observable<ApiResponse<PublicProfileEntity>> getPublicProfile(int id);
    Observable<ApiResponse<List<AchievementEntity>>> getUserAchievements(int id, int size, int page);
}
