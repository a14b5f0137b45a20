/*
 * Selects sign-in or sign-up when the sign analytics models are built.
 */
package today.kixx.analytic.event.sign;

public enum AuthEnum {
    IN,
    UP
}
