/*
 * Declares the backend's HTTP endpoints for Retrofit, which turns each method into a request and
 * delivers the Gson-parsed reply as an RxJava Observable of ApiResponse (ApiMetaResponse for
 * getLeagues). Most paths share the prefix /api/rest/v1/{locale}/android/. A few use the iphone or
 * web platform segment, or take the platform as a parameter. Sign-in, password and logout calls
 * sit under /api/ with no locale. List endpoints page through results with page[size] and
 * page[number] query parameters, and some accept extra filters as a query map. Nothing is sent
 * until an Observable is subscribed, and each subscription sends its own request.
 */
package today.kixx.data.net;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import today.kixx.data.entity.AchievementEntity;
import today.kixx.data.entity.AutoCompleteTeamEntity;
import today.kixx.data.entity.BonusEntity;
import today.kixx.data.entity.ChangeUserEntity;
import today.kixx.data.entity.CollectionEntity;
import today.kixx.data.entity.CountryEntity;
import today.kixx.data.entity.EventListEntity;
import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.FantasyTeamEntity;
import today.kixx.data.entity.FeedbackEntity;
import today.kixx.data.entity.FilterTournamentEntity;
import today.kixx.data.entity.InformerEntity;
import today.kixx.data.entity.LeagueEntity;
import today.kixx.data.entity.LeagueNewsEntity;
import today.kixx.data.entity.MatchEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.MetaEntity;
import today.kixx.data.entity.PlayerEntity;
import today.kixx.data.entity.PlayerNewsEntity;
import today.kixx.data.entity.PublicProfileEntity;
import today.kixx.data.entity.RandomNameEntity;
import today.kixx.data.entity.RulesEntity;
import today.kixx.data.entity.TeamEntity;
import today.kixx.data.entity.TransactionEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.UserMoneyInfoEntity;
import today.kixx.data.entity.UserResultEntity;
import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;

public interface Api {

    /**
     * Paged list: size and page go out as page[size] and page[number], and each entry of options
     * becomes another query parameter; Retrofit rejects a null map, or a null value inside it,
     * when the request is built.
     */
    @GET("/api/rest/v1/{locale}/android/countries")
    Observable<ApiResponse<List<CountryEntity>>> getCountries(@Path("locale") String locale, @Query("page[size]") int size, @Query("page[number]") int page, @QueryMap Map<String, String> options);

    /**
     * This body is read as ApiMetaResponse, so the same response also yields a MetaEntity and a
     * list of InformerEntity besides the leagues.
     */
    @GET("/api/rest/v1/{locale}/android/leagues/")
    Observable<ApiMetaResponse<List<LeagueEntity>, MetaEntity, List<InformerEntity>>> getLeagues(@Path("locale") String locale, @Query("page[size]") int size, @Query("page[number]") int page, @QueryMap Map<String, String> options);

    @GET("/api/rest/v1/{locale}/android/leagues/{league_id}")
    Observable<ApiResponse<LeagueEntity>> getLeagueById(@Path("locale") String locale, @Path("league_id") int id);

    @GET("/api/rest/v1/{locale}/android/teams/allow_teams")
    Observable<ApiResponse<List<TeamEntity>>> getTeams(@Path("locale") String locale, @Query("page[size]") int size, @Query("page[number]") int page, @QueryMap Map<String, String> options);

    /**
     * Players of one league, paged like the other lists, with options as extra query filters.
     */
    @GET("/api/rest/v1/{locale}/android/leagues/{league_id}/players")
    Observable<ApiResponse<List<PlayerEntity>>> getPlayersByLeagueId(@Path("locale") String lang, @Path("league_id") int leagueId, @Query("page[size]") int pageSize, @Query("page[number]") int playersPage, @QueryMap Map<String, String> options);

    @GET("/api/rest/v1/{locale}/android/leagues/{league_id}/players/{player_id}")
    Observable<ApiResponse<PlayerEntity>> getPlayerById(@Path("locale") String locale, @Path("league_id") int leagueId, @Path("player_id") int playerId);

    /**
     * POST that carries no form fields; the league id in the path is the only input, and the reply
     * is the resulting FantasyTeamEntity.
     */
    @POST("/api/rest/v1/{locale}/android/leagues/{league_id}/enter")
    Observable<ApiResponse<FantasyTeamEntity>> enterLeague(@Path("locale") String locale, @Path("league_id") int leagueId);

    @GET("/api/rest/v1/{locale}/android/leagues/{league_id}/users")
    Observable<ApiResponse<List<UserEntity>>> getUsersByLeagueId(@Path("locale") String lang, @Path("league_id") int leagueId, @Query("page[size]") int pageSize, @Query("page[number]") int usersPage);

    /**
     * Sends only page[number]; unlike the other paged calls it sets no page size.
     */
    @GET("/api/rest/v1/{locale}/android/leagues/{league_id}/ladder")
    Observable<ApiResponse<List<UserResultEntity>>> getUsersResultByLeagueId(@Path("locale") String lang, @Path("league_id") int leagueId, @Query("page[number]") int usersPage);

    /**
     * Also paged by number alone, with no size parameter.
     */
    @GET("/api/rest/v1/{locale}/android/leagues/{league_id}/matches/")
    Observable<ApiResponse<List<MatchEntity>>> getMatchesByLeagueId(@Path("locale") String locale, @Path("league_id") int leagueId, @Query("page[number]") int page);

    @GET("/api/rest/v1/{locale}/android/users/leagues")
    Observable<ApiResponse<List<LeagueEntity>>> getUserLeagues(@Path("locale") String locale, @Query("page[size]") int size, @Query("page[number]") int page, @QueryMap Map<String, String> options);

    @GET("/api/rest/v1/{locale}/android/players/{player_id}/news")
    Observable<ApiResponse<List<PlayerNewsEntity>>> getPlayerNews(@Path("locale") String locale, @Path("player_id") int id, @Query("page[size]") int size, @Query("page[number]") int page);

    /**
     * Same path shape as enterLeague but ending in /leave; the reply is only a MessageEntity.
     */
    @POST("/api/rest/v1/{locale}/android/leagues/{league_id}/leave")
    Observable<ApiResponse<MessageEntity>> leaveLeague(@Path("locale") String locale, @Path("league_id") int leagueId);

    @GET("/api/rest/v1/{locale}/android/users/my_teams")
    Observable<ApiResponse<List<LeagueEntity>>> getUserTeams(@Path("locale") String locale);

    @GET("/api/rest/v1/{locale}/android/users/rewards")
    Observable<ApiResponse<List<CollectionEntity>>> getCollections(@Path("locale") String locale);

    /**
     * Uses the iphone platform segment instead of android, so it reaches that platform's route.
     */
    @GET("/api/rest/v1/{locale}/iphone/users/lucky_players")
    Observable<ApiResponse<List<PlayerEntity>>> getLuckyPlayers(@Path("locale") String locale);

    @GET("/api/rest/v1/{locale}/android/menu")
    Observable<ApiResponse<List<FilterTournamentEntity>>> getFilterTournamentList(@Path("locale") String locale);

    @GET("/api/rest/v1/{locale}/android/users/info")
    Observable<ApiResponse<UserEntity>> getUserInfo(@Path("locale") String locale);

    @GET("/api/rest/v1/{locale}/android/users/{userId}/achievements")
    Observable<ApiResponse<List<AchievementEntity>>> getUserAchievements(@Path("locale") String locale, @Path("userId") int userId, @Query("page[size]") int size, @Query("page[number]") int page);

    /**
     * The team id is typed as String here, whereas the fantasy-team calls autoCompleteTeam and
     * sync take an int.
     */
    @GET("/api/rest/v1/{locale}/android/fantasy_teams/{team_id}/players")
    Observable<ApiResponse<List<FantasyPlayerEntity>>> getFantasyPlayers(@Path("locale") String locale, @Path("team_id") String id);

    @GET("/api/rest/v1/{locale}/web/fantasy_teams/{id}/autocomplete")
    Observable<ApiResponse<AutoCompleteTeamEntity>> autoCompleteTeam(@Path("locale") String locale, @Path("id") int id, @Query("ids") String playerIds);

    @GET("/api/rest/v1/{locale}/android/rules")
    Observable<ApiResponse<RulesEntity>> getRules(@Path("locale") String locale);

    /**
     * userId is an Integer, so null compiles, but Retrofit then throws instead of sending the
     * request.
     */
    @GET("/api/rest/v1/{locale}/android/users/{userId}/rewards")
    Observable<ApiResponse<List<CollectionEntity>>> getCollectionsById(@Path("locale") String locale, @Path("userId") Integer userId);

    @GET("/api/rest/v1/{locale}/android/users/events")
    Observable<ApiResponse<EventListEntity>> getEvents(@Path("locale") String locale);

    /**
     * Form-encoded POST whose body is the single code field.
     */
    @POST("/api/rest/v1/{locale}/android/users/add_bonus")
    @FormUrlEncoded
    Observable<ApiResponse<BonusEntity>> activateBonus(@Path("locale") String locale, @Field("code") String code);

    @GET("/api/rest/v1/{locale}/android/users/random_title")
    Observable<ApiResponse<RandomNameEntity>> getRandomTeamName(@Path("locale") String locale);

    /**
     * The platform is a caller-supplied path segment here and in the four transaction calls below,
     * rather than fixed to android.
     */
    @GET("/api/rest/v1/{locale}/{platform}/users/money")
    Observable<ApiResponse<UserMoneyInfoEntity>> getUserMoneyInfo(@Path("locale") String locale, @Path("platform") String platform);

    // TRANSACTIONS BY GROUPS
    @GET("/api/rest/v1/{locale}/{platform}/users/leagues/money_transactions")
    Observable<ApiResponse<List<LeagueEntity>>> getGroupedMoneyTransactions(@Path("locale") String locale, @Path("platform") String platform, @Query("page[size]") int size, @Query("page[number]") int page);

    // TRANSACTIONS WITHOUT GROUPS
    @GET("/api/rest/v1/{locale}/{platform}/users/money_transactions")
    Observable<ApiResponse<List<TransactionEntity>>> getMoneyTransactions(@Path("locale") String locale, @Path("platform") String platform, @Query("page[size]") int size, @Query("page[number]") int page);

    // TRANSACTIONS BY GROUPS
    @GET("/api/rest/v1/{locale}/{platform}/users/leagues/transactions")
    Observable<ApiResponse<List<LeagueEntity>>> getGroupedTransactions(@Path("locale") String locale, @Path("platform") String platform, @Query("page[size]") int size, @Query("page[number]") int page);

    // TRANSACTIONS WITHOUT GROUPS
    @GET("/api/rest/v1/{locale}/{platform}/users/transactions")
    Observable<ApiResponse<List<TransactionEntity>>> getTransactions(@Path("locale") String locale, @Path("platform") String platform, @Query("page[size]") int size, @Query("page[number]") int page);

    /**
     * League news, paged by size and number.
     */
    @GET("/api/rest/v1/{locale}/android/leagues/{league_id}/news")
    Observable<ApiResponse<List<LeagueNewsEntity>>> getLeagueNews(@Path("locale") String locale, @Path("league_id") int leagueId, @Query("page[size]") int pageSize, @Query("page[number]") int page);

    /**
     * Social sign-in lives under /api/users without the versioned locale prefix; the token is a
     * query parameter on a GET, so it becomes part of the URL.
     */
    @GET("/api/users/vkontakte_auth")
    Observable<ApiResponse<UserEntity>> authWithVk(@Query("access_token") String token);

    @GET("/api/users/facebook_auth")
    Observable<ApiResponse<UserEntity>> authWithFacebook(@Query("access_token") String token);

    /**
     * Needs both the secret and the access token, sent as two query parameters.
     */
    @GET("/api/users/twitter_auth")
    Observable<ApiResponse<UserEntity>> authWithTwitter(@Query("secret") String secret, @Query("access_token") String token);

    // EMAIL
    @POST("/api/password/email")
    @FormUrlEncoded
    Observable<ApiResponse<MessageEntity>> sendEmail(@Field("email") String e);

    /**
     * Versioned signup; email, name and password travel in the form body rather than in the URL.
     */
    @POST("/api/rest/v1/{locale}/android/signup")
    @FormUrlEncoded
    Observable<ApiResponse<UserEntity>> signup(@Path("locale") String locale, @Field("email") String email, @Field("name") String name, @Field("password") String password);

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * resolving it from the host root; both forms give the same URL only when the base URL's path
     * is just a slash.
     */
    @POST("api/rest/v1/{locale}/android/auth")
    @FormUrlEncoded
    Observable<ApiResponse<UserEntity>> auth(@Path("locale") String locale, @Field("email") String email, @Field("password") String password);

    /**
     * Signup without a locale under api/, taking the same three fields as signup; like auth, it is
     * resolved relative to the base URL's path.
     */
    @POST("api/signup")
    @FormUrlEncoded
    Observable<ApiResponse<UserEntity>> signup_old(@Field("email") String email, @Field("name") String name, @Field("password") String password);

    /**
     * POST with no parameters, so anything identifying the user must come from the cookies and
     * headers the client adds.
     */
    @POST("api/logout")
    Observable<ApiResponse<MessageEntity>> logout();

    /**
     * The locale segment is fixed to en_us in the path instead of being a parameter; the timestamp
     * is sent as a decimal number in the date field.
     */
    @POST("/api/rest/v1/en_us/android/users/update_last_date")
    @FormUrlEncoded
    Observable<ApiResponse<MessageEntity>> sendLastUpdateDate(@Field("date") long timestamp);

    /**
     * Public profile of any user, looked up by id.
     */
    @GET("/api/rest/v1/{locale}/android/users/{userId}/info")
    Observable<ApiResponse<PublicProfileEntity>> getPublicProfile(@Path("locale") String locale, @Path("userId") int userId);

    /**
     * The part's annotation gives no name, so the MultipartBody.Part passed in must carry its own
     * form-data name and content type.
     */
    @Multipart
    @POST("/api/rest/v1/{locale}/android/users/upload_avatar")
    Observable<ApiResponse<ChangeUserEntity>> upload(@Path("locale") String locale, @Part MultipartBody.Part file);

    /**
     * Each map entry becomes one form field; Retrofit throws on a null map or a null value.
     */
    @POST("/api/rest/v1/{locale}/android/users/change_user_info")
    @FormUrlEncoded
    Observable<ApiResponse<ChangeUserEntity>> changeUserInfo(@Path("locale") String locale, @FieldMap Map<String, String> fields);

    /**
     * Same route as feedback, but multipart so that a file can be attached; name, email and body
     * are RequestBody parts named by their annotations, and the file part brings its own headers.
     */
    @Multipart
    @POST("/api/rest/v1/{locale}/android/feedback")
    Observable<ApiResponse<FeedbackEntity>> feedback_attachment(@Path("locale") String locale, @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("body") RequestBody body, @Part MultipartBody.Part file);

    /**
     * Form-encoded variant of feedback, used when there is no attachment.
     */
    @POST("/api/rest/v1/{locale}/android/feedback")
    @FormUrlEncoded
    Observable<ApiResponse<FeedbackEntity>> feedback(@Path("locale") String locale, @Field("name") String name, @Field("email") String email, @Field("body") String body);

    /**
     * The new password is sent with the reset token and password_confirmation, all four as fields
     * of one form body.
     */
    @POST("/api/password/reset")
    @FormUrlEncoded
    Observable<ApiResponse<UserEntity>> reset(@Field("email") String email, @Field("password") String password, @Field("token") String token, @Field("password_confirmation") String passwordConf);

    /**
     * notification is an int field, so the caller must encode the on/off choice as a number.
     */
    @POST("/api/rest/v1/{locale}/android/users/settings")
    @FormUrlEncoded
    Observable<ApiResponse<UserEntity>> settings(@Path("locale") String locale, @Field("language") String language, @Field("notification") int on);

    /**
     * Web platform route; the team's ids are posted as one string in a single form field.
     */
    @POST("/api/rest/v1/{locale}/web/fantasy_teams/{id}/players")
    @FormUrlEncoded
    Observable<ApiResponse<MessageEntity>> sync(@Path("locale") String locale, @Path("id") int id, @Field("ids") String ids);

    /**
     * Reports an informer as hidden by sending its id to the web platform route.
     */
    @POST("/api/rest/v1/{locale}/web/users/hide_informer")
    @FormUrlEncoded
    Observable<ApiResponse<MessageEntity>> sendInformerHided(@Path("locale") String locale, @Field("informer_id") int id);

}
