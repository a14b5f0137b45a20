/*
 * Receives the whole ApiResponse wrapper around the match list rather than the bare list, so the
 * implementer must unpack it.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.data.net.response.ApiResponse;
import today.kixx.presentation.model.MatchModel;

public interface MatchListView {
    void onMatchList(ApiResponse<List<MatchModel>> apiResponse);
}
