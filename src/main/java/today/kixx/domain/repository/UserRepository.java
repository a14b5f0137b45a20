/*
 * Contract for user accounts: login by email and password or by social tokens, sign-up, settings,
 * profile and money info, avatar upload, user lists per league, and profile changes.
 */
package today.kixx.domain.repository;

import java.util.List;
import java.util.Map;

import rx.Observable;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.ChangeUser;
import today.kixx.domain.Message;
import today.kixx.domain.RandomName;
import today.kixx.domain.User;
import today.kixx.domain.UserMoneyInfo;

public interface UserRepository {
  Observable<ApiResponse<User>> auth(String email, String password);
  /**
   * Takes the image as a base64 string and returns a wrapped ChangeUser, the same type
   * changeUserInfo returns.
   */
  Observable<ApiResponse<ChangeUser>> upload(String base64);
  Observable<ApiResponse<User>> authWithFacebook(String token);
  Observable<ApiResponse<User>> authWithVk(String token);
  /**
   * Unlike the other social logins, this call needs a secret as well as the token.
   */
  Observable<ApiResponse<User>> authWithTwitter(String token, String secret);
  Observable<ApiResponse<User>> signup(String email, String name, String password);
  Observable<ApiResponse<User>> settings(String trackingId, int notification);
  Observable<ApiResponse<Message>> sendEmail(String email);
  /**
   * UserInfoCase combines this stream with getUserMoneyInfo and copies the money fields onto this
   * result.
   */
  Observable<ApiResponse<User>> getUserInfo();
  Observable<ApiResponse<UserMoneyInfo>> getUserMoneyInfo();
  Observable<ApiResponse<RandomName>> getRandomTeamName();
  Observable<ApiResponse<List<User>>> getUsersByLeagueId(int id, int size, int page);
  /**
   * Profile changes are sent as a string-to-string map of options.
   */
  Observable<ApiResponse<ChangeUser>> changeUserInfo(Map<String, String> options);
}
