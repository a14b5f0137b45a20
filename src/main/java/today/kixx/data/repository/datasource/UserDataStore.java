/*
 * Declares the reactive user account operations: sign-in by email and password or by social
 * tokens, sign-up, settings, profile reads and edits, photo upload and money info. Each call
 * returns an Observable that emits an ApiResponse wrapping the resulting entity.
 */
package today.kixx.data.repository.datasource;

import java.util.List;
import java.util.Map;

import rx.Observable;

import today.kixx.data.entity.ChangeUserEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.RandomNameEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.UserMoneyInfoEntity;
import today.kixx.data.net.response.ApiResponse;

public interface UserDataStore {

    Observable<ApiResponse<UserEntity>> auth(String email, String password);

    Observable<ApiResponse<UserEntity>> authWithFacebook(String token);

    /**
     * Twitter sign-in needs both the OAuth token and its secret, unlike the single-token Facebook
     * and VK variants.
     */
    Observable<ApiResponse<UserEntity>> authWithTwitter(String oauthToken, String oauthTokenSecret);

    Observable<ApiResponse<UserEntity>> authWithVk(String token);

    Observable<ApiResponse<UserEntity>> signup(String name, String email, String password);

    Observable<ApiResponse<UserEntity>> settings(String pushToken, int active);

    Observable<ApiResponse<UserEntity>> getUserInfo();

    Observable<ApiResponse<List<UserEntity>>> getUsersByLeagueId(int leagueId, int currentPage, int pageSize);

    Observable<ApiResponse<MessageEntity>> sendEmail(String link);

    Observable<ApiResponse<RandomNameEntity>> getRandomTeamName();

    Observable<ApiResponse<ChangeUserEntity>> upload(String photo);

    /**
     * fields carries the changed profile values as string key-value pairs.
     */
    Observable<ApiResponse<ChangeUserEntity>> changeUserInfo(Map<String, String> fields);

    Observable<ApiResponse<UserMoneyInfoEntity>> getUserMoneyInfo();

}
