/*
 * Empty type with no members; EventAnalyticsModel stores its screen name in a field of this type.
 */
package today.kixx.analytic;

public class AnalyticsModel {
}
