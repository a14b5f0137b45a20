/*
 * Lists the outcomes of a sign action, each with the lowercase code recorded in analytics.
 */
package today.kixx.analytic.event.sign;

public enum StatusEnum {
    ATTEMPT("attempt"),
    SUCCESS("success"),
    ERROR("error")
    ;

    public final String type;
    StatusEnum(String type) {
        this.type = type;
    }
}
