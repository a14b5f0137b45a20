package today.kixx.data.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the server: the result typed by the caller, the error list and the paging
 * state. Gson leaves a field null when its key is absent.
 */
public class ApiResponse<T> {

    @SerializedName(value = "result")
    private T result;

    @SerializedName(value = "errors")
    private List<ErrorApiResponse> errors;

    @SerializedName(value = "state")
    private StateApiResponse state;

    public ApiResponse() {
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public List<ErrorApiResponse> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorApiResponse> errors) {
        this.errors = errors;
    }

    public StateApiResponse getState() {
        return state;
    }

    public void setState(StateApiResponse state) {
        this.state = state;
    }
}
