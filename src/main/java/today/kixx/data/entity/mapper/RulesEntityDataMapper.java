/*
 * Converts a rules entity response into a domain Rules response. It transforms the payload with
 * EntityUtils and copies the errors into a newly created response.
 */
package today.kixx.data.entity.mapper;

import today.kixx.data.entity.RulesEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Rules;

public class RulesEntityDataMapper {

    /**
     * The input response must be non-null. A null payload is passed straight to
     * EntityUtils.transform.
     */
    public ApiResponse<Rules> transform(ApiResponse<RulesEntity> rulesEntityApiResponse) {
        ApiResponse<Rules> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(rulesEntityApiResponse.getResult()));
        apiResponse.setErrors(rulesEntityApiResponse.getErrors());
        return apiResponse;
    }
}
