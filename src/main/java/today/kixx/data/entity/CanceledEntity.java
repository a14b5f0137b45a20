/*
 * Gson-mapped pairing of a league with the correction linked to it.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class CanceledEntity {

    @SerializedName("league") public LeagueEntity league;
    @SerializedName("correction") public CorrectionEntity correction;

}
