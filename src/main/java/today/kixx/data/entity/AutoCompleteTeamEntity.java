/*
 * Gson-mapped response that pairs new player objects with a full roster given as plain integers.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoCompleteTeamEntity {

    @SerializedName("new_players") public List<PlayerEntity> newPlayers;
    @SerializedName("full_roster") public List<Integer> fullRoster;

}
