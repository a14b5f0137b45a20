package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.List;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.domain.Match;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.MatchModel;

public class MatchModelDataMapper {

    /**
     * Transform a {@link List} of {@link Match} objects into a List of {@link MatchModel} objects.
     *
     * @param matchList Objects to be transformed.
     * @return {@link List} of {@link MatchModel}; null {@link Match} entries are skipped.
     */
    public List<MatchModel> transformList(List<Match> matchList) {
        // The list must be non-null. Null matches are not added, so the result can be shorter than
        // the input. Order is kept.
        List<MatchModel> modelList = new ArrayList<>(matchList.size());
        MatchModel matchModel;
        for (Match match : matchList) {
            matchModel = ModelUtils.transform(match);
            if (match != null) {
                modelList.add(matchModel);
            }
        }
        return modelList;
    }

    /**
     * Only the result list is mapped. State and errors are copied unchanged, and a null result
     * list throws.
     */
    public ApiResponse<List<MatchModel>> transform(ApiResponse<List<Match>> listApiResponse) {
        ApiResponse<List<MatchModel>> apiResponse = new ApiResponse<>();
        apiResponse.setResult(transformList(listApiResponse.getResult()));
        apiResponse.setState(listApiResponse.getState());
        apiResponse.setErrors(listApiResponse.getErrors());
        return apiResponse;
    }

}
