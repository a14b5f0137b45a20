/*
 * Converts a bonus API response into its domain form: the result goes through
 * EntityUtils.transformBonus and the error list is carried over unchanged.
 */
package today.kixx.data.entity.mapper;

import today.kixx.data.entity.BonusEntity;
import today.kixx.data.entity.mapper.utils.EntityUtils;
import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Bonus;

public class BonusEntityDataMapper {

    public ApiResponse<Bonus> transform(ApiResponse<BonusEntity> entityApiResponse) {
        ApiResponse<Bonus> apiResponse = new ApiResponse<>();
        // The result is passed on without a null check here, so an absent result is left for
        // EntityUtils.transformBonus to handle.
        apiResponse.setResult(EntityUtils.transformBonus(entityApiResponse.getResult()));
        apiResponse.setErrors(entityApiResponse.getErrors());
        return apiResponse;
    }

}
