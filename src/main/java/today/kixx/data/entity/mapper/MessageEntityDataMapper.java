/*
 * Wraps a single message entity response as a domain Message response. It converts the payload
 * with EntityUtils.transform and copies the errors into a newly built response.
 */
package today.kixx.data.entity.mapper;

import today.kixx.data.entity.MessageEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Message;

public class MessageEntityDataMapper {

    /**
     * The incoming response must be non-null, because getResult is called on it without a check.
     */
    public ApiResponse<Message> transform(ApiResponse<MessageEntity> entityApiResponse){
        ApiResponse<Message> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(entityApiResponse.getResult()));
        apiResponse.setErrors(entityApiResponse.getErrors());
        return apiResponse;
    }
}
