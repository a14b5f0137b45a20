/*
 * Gson-mapped country: id, name, two-letter ISO code, official English name, and flag string.
 */
package today.kixx.data.entity;

import com.google.gson.annotations.SerializedName;

public class CountryEntity {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("iso2") public String iso2;
    @SerializedName("official_name_en") public String officialNameEn;
    @SerializedName("flag") public String flag;

}
