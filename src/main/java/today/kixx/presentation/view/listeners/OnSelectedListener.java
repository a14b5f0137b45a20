/*
 * Declares the callbacks and accessors a player-selection host offers its fragments: adding and
 * removing PlayerModel entries, reading and changing player, star, match and fragment-selection
 * counts, and reaching shared objects such as the search fragment, sort adapter, lock array,
 * option map and two colour strings.
 */
package today.kixx.presentation.view.listeners;

import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import today.kixx.presentation.model.PlayerModel;
import today.kixx.presentation.view.fragments.CompleteTeamFragment;
import today.kixx.presentation.view.fragments.SearchFragment;

public interface OnSelectedListener {

    void onAdd(PlayerModel model);

    void onRemove(PlayerModel model);

    int getCurrentPlayerCount();

    int getSelectFragment();

    void setSelectFragment(int selectFragment);

    int getPlayersCount();

    int getStars();

    void onPlayersCountChanged(int playersCount);

    int getMatchesCount();

    void onStarsCountChanged(int stars);

    Set<Integer> getTeamsId();

    SearchFragment getSearchFragment();

    List<PlayerModel> getSelected();

    CompleteTeamFragment.SortAdapter getSortAdapter();

    void setSortAdapter(CompleteTeamFragment.SortAdapter sortAdapter);

    SparseBooleanArray getLock();

    HashMap<String, String> getOption();

    void onUpdateOption(HashMap<String, String> option);

    String getColor();

    String getAdditionalColor();

}
