/*
 * Bundles two API responses into one value: a league list response that also carries Meta and a
 * list of Informer items, and a plain response holding a list of leagues.
 */
package today.kixx.domain;

import java.util.List;

import today.kixx.data.net.response.ApiMetaResponse;
import today.kixx.data.net.response.ApiResponse;

public class LobbyLeagues {

    // League list
    public ApiMetaResponse<List<League>, Meta, List<Informer>> leaguesApiResponse;
    // User's leagues
    public ApiResponse<List<League>> userLeaguesResponse;

    /**
     * Both references are stored exactly as passed, with no copying and no null checks.
     */
    public LobbyLeagues(ApiMetaResponse<List<League>, Meta, List<Informer>> leaguesApiResponse,
                               ApiResponse<List<League>> userLeaguesResponse) {
        this.leaguesApiResponse = leaguesApiResponse;
        this.userLeaguesResponse = userLeaguesResponse;
    }
}
