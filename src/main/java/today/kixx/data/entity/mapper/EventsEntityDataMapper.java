/*
 * Converts an event-list API response into its domain form: the result goes through
 * EntityUtils.transform, while the state and errors are copied over unchanged.
 */
package today.kixx.data.entity.mapper;

import today.kixx.data.entity.EventListEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.EventList;

public class EventsEntityDataMapper {

    public ApiResponse<EventList> transform(ApiResponse<EventListEntity> listApiResponse) {
        ApiResponse<EventList> apiResponse = new ApiResponse<>();
        apiResponse.setResult(EntityUtils.transform(listApiResponse.getResult()));
        // Unlike the bonus mapper, this one carries the response state across as well as the
        // errors.
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }

}
