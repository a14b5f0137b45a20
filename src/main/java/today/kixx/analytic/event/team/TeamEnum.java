/*
 * Pairs the hide and show team actions with their lowercase string codes.
 */
package today.kixx.analytic.event.team;

public enum TeamEnum {
    HIDE("hide"),
    SHOW("show"),
    ;

    public final String type;
    TeamEnum(String type) {
        this.type = type;
    }
}
