/*
 * Gson-mapped error entry holding a numeric status, a message, and a map from each field name to
 * its list of messages.
 */
package today.kixx.data.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ErrorApiResponse {

    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "fields")
    public Map<String, List<String>> fields;

    public ErrorApiResponse() {
    }
}
