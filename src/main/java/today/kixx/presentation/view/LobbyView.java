/*
 * Extends the user-team list callbacks with user events metadata and a league list that also
 * carries an access level and informers.
 */
package today.kixx.presentation.view;

import java.util.List;

import today.kixx.presentation.model.InformerModel;
import today.kixx.presentation.model.LeagueModel;
import today.kixx.presentation.model.MetaModel;

public interface LobbyView extends UserTeamListView {

    void onUserEvents(MetaModel metaModel);

    void onLeagueList(List<LeagueModel> leagueModelList, int accessLevel, List<InformerModel> informerModelList);

    /**
     * Re-declares the inherited method with the same signature, so UserTeamListView and LobbyView
     * share one implementation.
     */
    @Override
    void onConnectionError();
}
