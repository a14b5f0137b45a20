/*
 * Pairs a type string with a value string, both set by the constructor.
 */
package today.kixx.presentation.model;

public class AggValueModel {

    public String type;
    public String value;

    public AggValueModel(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
