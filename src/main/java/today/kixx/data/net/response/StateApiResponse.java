/*
 * Gson-mapped state block holding a single total count.
 */
package today.kixx.data.net.response;

import com.google.gson.annotations.SerializedName;

public class StateApiResponse {

    @SerializedName(value = "total")
    public int total;

    public StateApiResponse() {
    }
}
