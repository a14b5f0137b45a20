package today.kixx.data.entity.mapper;

import today.kixx.data.entity.FeedbackEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Feedback;

/**
 * Maps a feedback response to its domain form. Only result and errors are copied.
 */
public class FeedbackEntityDataMapper {

    public ApiResponse<Feedback> transform(ApiResponse<FeedbackEntity> entityApiResponse) {
        ApiResponse<Feedback> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(entityApiResponse.getResult()));
        apiResponse.setErrors(entityApiResponse.getErrors());
        return apiResponse;
    }

}
