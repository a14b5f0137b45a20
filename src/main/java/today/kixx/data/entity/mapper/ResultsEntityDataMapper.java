/*
 * Converts user-result and fantasy-player entities into domain objects, as plain lists or inside
 * ApiResponse wrappers. Each wrapper creates a new response, copies state and errors, and passes
 * the payload to the list overload with the same name. Each list overload converts its elements
 * with EntityUtils.transform and skips null results.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.entity.FantasyPlayerEntity;
import today.kixx.data.entity.UserResultEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.FantasyPlayer;
import today.kixx.domain.UserResult;

public class ResultsEntityDataMapper {

    /**
     * Null input yields an empty list rather than null. Example: three entities where EntityUtils
     * returns null for one give a list of two, in the original order.
     */
    public List<UserResult> transformResults(List<UserResultEntity> userResultEntities) {
        List<UserResult> userResults = new ArrayList<>();
        UserResult userResult;
        if (userResultEntities != null) {
            userResults = new ArrayList<>(userResultEntities.size());
            for (UserResultEntity userResultEntity : userResultEntities) {
                userResult = EntityUtils.transform(userResultEntity);
                if (userResult != null) {
                    userResults.add(userResult);
                }
            }
        }
        return userResults;
    }

    /**
     * Overload of the list method above. Java picks the method by argument type, so the
     * getResult() call below goes to the List version and does not come back here.
     */
    public ApiResponse<List<UserResult>> transformResults(
            ApiResponse<List<UserResultEntity>> listApiResponse) {
        ApiResponse<List<UserResult>> userResults = new ApiResponse<>();
        userResults.setResult(transformResults(listApiResponse.getResult()));
        userResults.setState(listApiResponse.getState());
        userResults.setErrors(listApiResponse.getErrors());
        return userResults;
    }

    /**
     * The input response must be non-null; only its result may be null, and a null result ends up
     * as an empty list.
     */
    public ApiResponse<List<FantasyPlayer>> transformPlayers(
            ApiResponse<List<FantasyPlayerEntity>> listApiResponse) {
        ApiResponse<List<FantasyPlayer>> newsApiResponse = new ApiResponse<>();
        newsApiResponse.setResult(transformPlayers(listApiResponse.getResult()));
        newsApiResponse.setState(listApiResponse.getState());
        newsApiResponse.setErrors(listApiResponse.getErrors());
        return newsApiResponse;
    }

    /**
     * Follows the same null and skip rules as transformResults, applied to fantasy players.
     */
    public List<FantasyPlayer> transformPlayers(List<FantasyPlayerEntity> fantasyPlayerEntities) {
        List<FantasyPlayer> fantasyPlayers = new ArrayList<>();
        FantasyPlayer fantasyPlayer;
        if (fantasyPlayerEntities != null) {
            fantasyPlayers = new ArrayList<>(fantasyPlayerEntities.size());
            for (FantasyPlayerEntity fantasyPlayerEntity : fantasyPlayerEntities) {
                fantasyPlayer = EntityUtils.transform(fantasyPlayerEntity);
                if (fantasyPlayer != null) {
                    fantasyPlayers.add(fantasyPlayer);
                }
            }
        }
        return fantasyPlayers;
    }

}
