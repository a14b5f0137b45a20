/*
 * Converts match entities from the network layer into domain Match objects, either as a plain list
 * or inside an ApiResponse. transformList builds a new response, carries the state and errors
 * across unchanged, and passes the payload to transform, which converts each element with
 * EntityUtils.transform.
 */
package today.kixx.data.entity.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.entity.MatchEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Match;

public class MatchEntityDataMapper {

    /**
     * The input response itself must be non-null, since getResult, getState and getErrors are
     * called on it directly.
     */
    public ApiResponse<List<Match>> transformList(ApiResponse<List<MatchEntity>> listApiResponse) {
        ApiResponse<List<Match>> newsApiResponse = new ApiResponse<>();
        newsApiResponse.setResult(transform(listApiResponse.getResult()));
        newsApiResponse.setState(listApiResponse.getState());
        newsApiResponse.setErrors(listApiResponse.getErrors());
        return newsApiResponse;
    }


    /**
     * A null list yields an empty list. Otherwise an element is kept, in order, whenever its
     * source entity is non-null.
     */
    public List<Match> transform(List<MatchEntity> entityList) {
        List<Match> matchList = new ArrayList<>();
        Match match;
        if (entityList != null) {
            matchList = new ArrayList<>(entityList.size());
            for (MatchEntity entity : entityList) {
                match = EntityUtils.transform(entity);
                if (entity != null) {
                    matchList.add(match);
                }
            }
        }
        return matchList;
    }
}
