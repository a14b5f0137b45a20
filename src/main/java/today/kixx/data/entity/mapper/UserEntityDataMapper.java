/*
 * Adapts user-related API responses to domain types: users, messages, money info, random names and
 * user-change results. Every single-object method follows one pattern: create a new ApiResponse,
 * convert the payload with the EntityUtils.transform overload for its type, and copy the errors.
 * Only transformList also copies state, and it delegates to transform(List), which drops null
 * conversions.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.entity.ChangeUserEntity;
import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.RandomNameEntity;
import today.kixx.data.entity.UserEntity;
import today.kixx.data.entity.UserMoneyInfoEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.ChangeUser;
import today.kixx.domain.Message;
import today.kixx.domain.RandomName;
import today.kixx.domain.User;
import today.kixx.domain.UserMoneyInfo;

public class UserEntityDataMapper {

    /**
     * A null result list inside the response turns into an empty list. The response itself must be
     * non-null.
     */
    public ApiResponse<List<User>> transformList(ApiResponse<List<UserEntity>> listApiResponse) {
        ApiResponse<List<User>> newsApiResponse = new ApiResponse<>();
        newsApiResponse.setResult(transform(listApiResponse.getResult()));
        newsApiResponse.setState(listApiResponse.getState());
        newsApiResponse.setErrors(listApiResponse.getErrors());
        return newsApiResponse;
    }

    /**
     * Here getResult() goes to EntityUtils directly rather than through transform(List), so a null
     * payload is not replaced by an empty value.
     */
    public ApiResponse<User> transform(ApiResponse<UserEntity> userEntityApiResponse) {
        ApiResponse<User> userApiResponse = new ApiResponse<>();
        userApiResponse.setResult(EntityUtils.transform(userEntityApiResponse.getResult()));
        userApiResponse.setErrors(userEntityApiResponse.getErrors());
        return userApiResponse;
    }

    /**
     * Null input gives an empty list. Entries whose conversion returns null are left out, so the
     * size can shrink: for example, four entities with one null conversion give three users.
     */
    public List<User> transform(List<UserEntity> userEntityList) {
        List<User> userList = new ArrayList<>();
        User user;
        if (userEntityList != null) {
            userList = new ArrayList<>(userEntityList.size());
            for (UserEntity userEntity : userEntityList) {
                user = EntityUtils.transform(userEntity);
                if (user != null) {
                    userList.add(user);
                }
            }
        }
        return userList;
    }

    /**
     * Performs the same steps as MessageEntityDataMapper.transform: it converts the message
     * payload and copies the errors into a new response.
     */
    public ApiResponse<Message> transformMessage(ApiResponse<MessageEntity> entityApiResponse) {
        ApiResponse<Message> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(entityApiResponse.getResult()));
        apiResponse.setErrors(entityApiResponse.getErrors());
        return apiResponse;
    }

    /**
     * Same body as transform(ApiResponse<UserEntity>). Both copy errors but not state.
     */
    public ApiResponse<User> transformUserInfo(ApiResponse<UserEntity> userEntityApiResponse) {
        ApiResponse<User> userApiResponse = new ApiResponse<>();
        userApiResponse.setResult(EntityUtils.transform(userEntityApiResponse.getResult()));
        userApiResponse.setErrors(userEntityApiResponse.getErrors());
        return userApiResponse;
    }

    /**
     * The EntityUtils overload is chosen by the UserMoneyInfoEntity payload type, and it yields a
     * UserMoneyInfo. The input response must be non-null.
     */
    public ApiResponse<UserMoneyInfo> transformUserMoneyInfo(
            ApiResponse<UserMoneyInfoEntity> userEntityApiResponse) {
        ApiResponse<UserMoneyInfo> userMoneyInfoApiResponse = new ApiResponse<>();
        userMoneyInfoApiResponse.setResult(EntityUtils.transform(userEntityApiResponse.getResult()));
        userMoneyInfoApiResponse.setErrors(userEntityApiResponse.getErrors());
        return userMoneyInfoApiResponse;
    }

    /**
     * Converts the RandomNameEntity payload through its EntityUtils overload and carries over the
     * errors.
     */
    public ApiResponse<RandomName> transformRandomNameResponce(
            ApiResponse<RandomNameEntity> userEntityApiResponse) {
        ApiResponse<RandomName> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(userEntityApiResponse.getResult()));
        apiResponse.setErrors(userEntityApiResponse.getErrors());
        return apiResponse;

    }

    /**
     * Converts the ChangeUserEntity payload the same way, again copying errors into a newly built
     * response.
     */
    public ApiResponse<ChangeUser> transformChangeUserInfo(
            ApiResponse<ChangeUserEntity> userEntityApiResponse) {
        ApiResponse<ChangeUser> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(userEntityApiResponse.getResult()));
        apiResponse.setErrors(userEntityApiResponse.getErrors());
        return apiResponse;
    }
}
