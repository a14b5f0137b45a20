/*
 * Gson-mapped pair of an integer id and a name.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class CalculationFormatEntity {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;

}
