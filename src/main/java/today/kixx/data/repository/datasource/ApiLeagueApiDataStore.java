/*
 * Implements LeagueDataStore by forwarding each call to the remote API with the locale from the
 * BaseApiDataStore constructor as the first argument. It covers paged league lists, a single
 * league, tournament filters, league news, hiding an informer, public profiles and user
 * achievements. Size and page values pass straight through in the same order this class receives
 * them.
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
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;

public class ApiLeagueApiDataStore extends BaseApiDataStore implements LeagueDataStore {

    private final ApiClient apiClient = new ApiClient();

    /**
     * The response carries three parts: the league list, a MetaEntity and a list of informer
     * entries. The option map holds extra query values that are sent alongside size and page.
     */
    public Observable<ApiMetaResponse<List<LeagueEntity>, MetaEntity, List<InformerEntity>>> getLeagueList(int size, int page, HashMap<String, String> option) {
        return apiClient.getApi().getLeagues(getLocale(), size, page, option);
    }

    public Observable<ApiResponse<LeagueEntity>> getLeague(int leagueId) {
        return apiClient.getApi().getLeagueById(getLocale(), leagueId);
    }

    public Observable<ApiResponse<List<FilterTournamentEntity>>> getFilterTournamentList() {
        return apiClient.getApi().getFilterTournamentList(getLocale());
    }

    public Observable<ApiResponse<List<LeagueNewsEntity>>> getLeagueNews(int leagueId, int size, int page) {
        return apiClient.getApi().getLeagueNews(getLocale(), leagueId, size, page);
    }

    /**
     * Reports that the informer with this id was hidden, and gets back only a message entity.
     */
    public Observable<ApiResponse<MessageEntity>> sendInformerHided(int informerId) {
        return apiClient.getApi().sendInformerHided(getLocale(), informerId);
    }

    public Observable<ApiResponse<PublicProfileEntity>> getPublicProfile(int id) {
        return apiClient.getApi().getPublicProfile(getLocale(), id);
    }

    /**
     * The id here identifies a user, and the request returns one page of that user's achievements.
     */
    public Observable<ApiResponse<List<AchievementEntity>>> getUserAchievements(int id, int size, int page) {
        return apiClient.getApi().getUserAchievements(getLocale(), id, size, page);
    }
}
