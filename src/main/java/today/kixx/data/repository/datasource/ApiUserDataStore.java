/*
 * Handles account operations against the remote API: email and social sign-in, sign-up, profile
 * and money info, settings, league members, random team names, profile edits and photo upload.
 * Most calls add the locale from BaseApiDataStore, while sendEmail and the Facebook, VK and
 * Twitter sign-ins send only their own arguments. Upload is the one method that builds a request
 * body itself instead of forwarding its arguments.
 */
package today.kixx.data.repository.datasource;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import today.kixx.data.entity.ChangeUserEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.RandomNameEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.UserMoneyInfoEntity;
import today.kixx.data.net.ApiClient;
import today.kixx.data.net.response.ApiResponse;

public class ApiUserDataStore extends BaseApiDataStore implements UserDataStore {

    private final ApiClient apiClient = new ApiClient();

    public Observable<ApiResponse<UserEntity>> auth(String email, String password) {
        return apiClient.getApi().auth(getLocale(), email, password);
    }

    public Observable<ApiResponse<UserEntity>> signup(String email, String name, String password) {
        return apiClient.getApi().signup(getLocale(), email, name, password);
    }

    public Observable<ApiResponse<MessageEntity>> sendEmail(String email) {
        return apiClient.getApi().sendEmail(email);
    }

    public Observable<ApiResponse<UserEntity>> authWithFacebook(String token) {
        return apiClient.getApi().authWithFacebook(token);
    }

    public Observable<ApiResponse<UserEntity>> authWithVk(String token) {
        return apiClient.getApi().authWithVk(token);
    }

    /**
     * The secret goes first and the token second, in the same order the API call receives them.
     */
    public Observable<ApiResponse<UserEntity>> authWithTwitter(String secret, String token) {
        return apiClient.getApi().authWithTwitter(secret, token);
    }

    public Observable<ApiResponse<UserEntity>> getUserInfo() {
        return apiClient.getApi().getUserInfo(getLocale());
    }

    public Observable<ApiResponse<UserMoneyInfoEntity>> getUserMoneyInfo() {
        // Like the transaction requests, this one also sends the fixed string "android" after the
        // locale.
        return apiClient.getApi().getUserMoneyInfo(getLocale(), "android");
    }

    public Observable<ApiResponse<UserEntity>> settings(String language, int notification) {
        return apiClient.getApi().settings(getLocale(), language, notification);
    }

    /**
     * The API receives size before page, the reverse of this method's parameter order, so callers
     * must pass page second and size third.
     */
    public Observable<ApiResponse<List<UserEntity>>> getUsersByLeagueId(int leagueId, int page, int size) {
        return apiClient.getApi().getUsersByLeagueId(getLocale(), leagueId, size, page);
    }

    public Observable<ApiResponse<RandomNameEntity>> getRandomTeamName() {
        return apiClient.getApi().getRandomTeamName(getLocale());
    }

    public Observable<ApiResponse<ChangeUserEntity>> changeUserInfo(Map<String, String> options) {
        return apiClient.getApi().changeUserInfo(getLocale(), options);
    }

    /**
     * The fileName is a filesystem path, and only its last segment is sent as the upload's file
     * name; for example, "/sdcard/pic.jpg" is sent as "pic.jpg".
     */
    public Observable<ApiResponse<ChangeUserEntity>> upload(String fileName) {
        File file = new File(fileName);
        // The body wraps the File itself, so OkHttp reads the file's bytes when the request is
        // written, not here. A missing or unreadable file therefore fails at send time.
        RequestBody photo = RequestBody.create(
                MediaType.parse("image/*"),
                file);
        // The photo is sent as a multipart form part under the field "image".
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "image",
                file.getName(),
                photo
        );

        return apiClient.getApi().upload(getLocale(), filePart);
    }
}
