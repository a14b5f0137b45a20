/*
 * Gson-mapped envelope for an API reply that carries a typed result together with an error list, a
 * state block, a meta section and an informers section. The three type parameters let one class
 * hold different result, meta and informer shapes. Gson fills each field from the JSON key named
 * in its SerializedName annotation, and the setters let other code build or patch an instance by
 * hand.
 */
package today.kixx.data.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiMetaResponse<L, M, I> {

    @SerializedName(value = "result")
    private L result;

    @SerializedName(value = "errors")
    private List<ErrorApiResponse> errors;

    @SerializedName(value = "state")
    private StateApiResponse state;
    
    @SerializedName(value = "meta")
    private M meta;

    @SerializedName(value = "informers")
    private I informers;

    /**
     * Every field stays null until Gson or a setter assigns it, so a key missing from the JSON
     * leaves its getter returning null.
     */
    public ApiMetaResponse() {
    }

    public L getResult() {
        return result;
    }

    public List<ErrorApiResponse> getErrors() {
        return errors;
    }

    public StateApiResponse getState() {
        return state;
    }

    public void setErrors(List<ErrorApiResponse> errors) {
        this.errors = errors;
    }

    public void setResult(L result) {
        this.result = result;
    }

    public void setState(StateApiResponse state) {
        this.state = state;
    }

    public M getMeta() {
        return meta;
    }

    public void setMeta(M meta) {
        this.meta = meta;
    }

    public I getInformers() {
        return informers;
    }

    public void setInformers(I informers) {
        this.informers = informers;
    }

}
