/*
 * Gson-mapped tournament filter with a name, two color strings and a list of tournament ids as
 * integers.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterTournamentEntity {

    @SerializedName("name") public String name;
    @SerializedName("color") public String color;
    @SerializedName("additional_color") public String additionalColor;
    @SerializedName("tournaments") public List<Integer> tournaments;

}
