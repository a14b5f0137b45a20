/*
 * Gson-mapped pair of color strings read from keys color1 and color2.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class ColorsEntity {

    @SerializedName("color1") public String color1;
    @SerializedName("color2") public String color2;

}
